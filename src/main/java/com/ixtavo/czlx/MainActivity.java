/*
 * Hosts the bottom tab bar and the fragments shown above it. initView asks the presenter for the
 * tab config. onMainSuccess builds tabs from server data with downloaded icons, while onMainFail,
 * also used for an empty config, builds four fixed tabs with bundled icons. The network flag set
 * by those callbacks then decides, on each tab change in onCheckedChanged, whether icons come from
 * the network and fragments are picked by each tab's Android URI, or icons come from local
 * resources and fragments are picked by tab index. Fragments are kept in fields and swapped by
 * first hiding all of them and then adding or showing one.
 */
package com.ixtavo.czlx;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtavo.czlx.contract.MainContract;
import com.ixtavo.czlx.model.MainModel;
import com.ixtavo.czlx.presenter.MainPreserter;
import com.norsarix.home.view.details.DisplayUtil;
import com.norsarix.home.view.fragment.HomeFragment;
import com.norsarix.information.view.fragment.HomeClassifyFragment;
import com.norsarix.message.MessageFragment;
import com.norsarix.mine.view.fragment.MineFragment;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.MainTabEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.shop.view.fragment.ShopFragment;
import com.norsarix.utils.LoadNetWorkImg;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends BaseMvpActivity<MainPreserter> implements MainContract.MainView, RadioGroup.OnCheckedChangeListener {

    /**
     * Created in initView; showFragment also uses it to request the config again when the stored
     * one has no tabs.
     */
    private MainPreserter mainPreserter;
    private RadioGroup frame_Bottom_Radio_Group;
    private int viewIdNormal = -1;
    private int shopViewId = -1;

    /**
     * 当前tabar 记录
     */
    private int checkId = 0;

    private PopupWindow popupWindow;
    /**
     * Shared by hideFragment and both show methods; each one replaces it with a fresh transaction
     * and commits it, so it only ever holds the most recent transaction.
     */
    FragmentTransaction ft;
    private HomeFragment homeFragment;
    private ShopFragment shopFragment;
    private HomeClassifyFragment homeClassifyFragment;
    private MineFragment mineFragment;
    private MessageFragment messageFragment;
    /**
     * Config stored by onMainSuccess, which only stores one with a non-empty data list; a tab
     * button's id is its index into getData().
     */
    private MainTabEntity mainTabEntitys;
    /**
     * True once a config with tabs has arrived, false after a failure or an empty config;
     * onCheckedChanged uses it to choose between the online and the fixed tab path.
     */
    private boolean network;
    /**
     * Cached thread pool created in initView; it runs the icon downloads started on each tab
     * change.
     */
    private ExecutorService executorService;
    /**
     * Hex colour for the checked tab's text, read in initView with #002FA7 as the default and
     * parsed with Color.parseColor wherever a tab is recoloured.
     */
    private String topicColor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * is always far more than 2000 ms later and shows the toast.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at time T shows the toast and stores T; a second press at T+1500 ms
            // is within 2000 ms, so the activity finishes and the process exits, while one at
            // T+2500 ms shows the toast again and stores the new time.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, getResources().getString(R.string.exit_send_text), Toast.LENGTH_SHORT).show();
                firstTime = secondTime;//更新firstTime
            } else {
                finish();
                System.exit(0);
            }
            // Returning true consumes the back key-down event; other keys and actions go to the
            // superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // back key is handled in onKeyDown
    }

    @Override
    protected void initView() {
        topicColor = SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7");
        // window background drawable (library resource id)
        getWindow().setBackgroundDrawable(getResources().getDrawable(com.norsarix.omyo.R.drawable.bkcolor));
        StatusBarUtils.setTranslucentStatus(this);
        executorService = Executors.newCachedThreadPool();
        frame_Bottom_Radio_Group = findViewById(R.id.frame_bottom_radio_group);
        frame_Bottom_Radio_Group.setOnCheckedChangeListener(this);
        mainPreserter = new MainPreserter(new MainModel(), this);
        // The reply arrives in onMainSuccess or onMainFail, which build the tab bar; until one of
        // them runs, the radio group has no buttons.
        mainPreserter.MainContractPresenter(ApiAppId.AppId);
        Log.i("PaySuccess: ", "getPackageName:" + this.getPackageName());
    }


    /**成功tabar
     *
     * @param mainTabEntity
     */
    private void setTabar(MainTabEntity mainTabEntity) {

        // Adds one equal-weight RadioButton per config entry, with grey 10sp bold text, no radio
        // circle and a small top padding, and then loads each tab's icon on a background thread.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        for (int i = 0; i < mainTabEntity.getData().size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            // Only the first button starts checked, and each id equals its index, which
            // onCheckedChanged then passes on as the tab index.
            boolean check = i == 0;
            radioButton.setChecked(check);
            radioButton.setText(mainTabEntity.getData().get(i).getName());
            radioButton.setTextColor(Color.parseColor("#999999"));
            radioButton.setId(i);
            radioButton.setTextSize(10);
            radioButton.setButtonDrawable(null);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            radioButton.setPadding(0, DisplayUtil.dp2px(this, 4), 0, 0);
            frame_Bottom_Radio_Group.addView(radioButton);
        }
        // Icon downloads run on a separate new thread and each result is applied back on the UI
        // thread; the loop stops at the first icon that fails to load, so tabs after it get no
        // icon.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mainTabEntity == null) {
                    return;
                }
                if (mainTabEntity.getData() == null) {
                    return;
                }
                List<MainTabEntity.DataBean> data = mainTabEntity.getData();
                for (int i = 0; i < data.size(); i++) {
                    RadioButton radioButton = (RadioButton) frame_Bottom_Radio_Group.getChildAt(i);
                    boolean check = radioButton.isChecked();
                    Drawable drawablePng = null;
                    // The button's checked state picks the selected or the unselected image URL of
                    // the same entry.
                    if (check) {
                        drawablePng = LoadNetWorkImg.loadImageFromNetworkPng(data.get(i).getSelectedImg2());
                    } else {
                        drawablePng = LoadNetWorkImg.loadImageFromNetworkPng(data.get(i).getUnselectedImg2());
                    }
                    if (drawablePng == null) {
                        return;
                    }
                    // Tabs at index 1 and 2 get bounds of 70 by 60 pixels and the others 60 by 60;
                    // setCompoundDrawables draws a drawable at its own bounds, so they must be set
                    // first.
                    if (i == 1 || i == 2) {
                        drawablePng.setBounds(0, 0, 70, 60);
                    } else {
                        drawablePng.setBounds(0, 0, 60, 60);
                    }
                    // Copied to a final local so that the UI runnable can capture it.
                    Drawable finalDrawablePng = drawablePng;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the checked tab is recoloured here; the others keep the grey
                            // set when the buttons were built.
                            if (check) {
                                radioButton.setTextColor(Color.parseColor(topicColor));
                            }
                            radioButton.setCompoundDrawables(null, finalDrawablePng, null, null);
                        }
                    });

                }
            }
        }).start();
    }

    /**
     * 失败tabar
     */
    private void setTabarFail() {
        // Builds the fixed tabs home, message, cart and mine; this index order matches the cases 0
        // to 3 in showFragmentFail.
        List<String> tabTxt = new ArrayList();
        tabTxt.add("首页");
        tabTxt.add("消息");
        tabTxt.add("购物车");
        tabTxt.add("我的");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        for (int i = 0; i < tabTxt.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            boolean check = i == 0;
            radioButton.setChecked(check);
            radioButton.setText(tabTxt.get(i));
            radioButton.setTextColor(Color.parseColor("#999999"));
            radioButton.setId(i);
            radioButton.setTextSize(10);
            radioButton.setButtonDrawable(null);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            radioButton.setPadding(0, DisplayUtil.dp2px(this, 4), 0, 0);
            frame_Bottom_Radio_Group.addView(radioButton);
        }
        // Same icon sizes and colouring as the online path, but icons come from bundled mipmaps
        // chosen by index and checked state, so no download thread is involved.
        for (int i = 0; i < 4; i++) {
            RadioButton radioButton = (RadioButton) frame_Bottom_Radio_Group.getChildAt(i);
            boolean check = radioButton.isChecked();
            Drawable drawableResource = null;
            switch (i) {
                case 0:
                    if (check) {
                        drawableResource = getResources().getDrawable(com.norsarix.widget.R.mipmap.home2x);
                    } else {
                        drawableResource = getResources().getDrawable(com.norsarix.widget.R.mipmap.home2x_un);
                    }
                    break;
                case 1:
                    if (check) {
                        drawableResource = getResources().getDrawable(com.norsarix.widget.R.mipmap.msg2x);
                    } else {
                        drawableResource = getResources().getDrawable(com.norsarix.widget.R.mipmap.msg2x_un);
                    }
                    break;
                case 2:
                    if (check) {
                        drawableResource = getResources().getDrawable(com.norsarix.widget.R.mipmap.cart2x);
                    } else {
                        drawableResource = getResources().getDrawable(com.norsarix.widget.R.mipmap.cart2x_un);
                    }
                    break;
                case 3:
                    if (check) {
                        drawableResource = getResources().getDrawable(com.norsarix.widget.R.mipmap.me2x);
                    } else {
                        drawableResource = getResources().getDrawable(com.norsarix.widget.R.mipmap.me2x_un);
                    }
                    break;
            }
            if (drawableResource == null) {
                break;
            }
            Drawable finalDrawablePng = drawableResource;
            if (i == 1 || i == 2) {
                drawableResource.setBounds(0, 0, 70, 60);
            } else {
                drawableResource.setBounds(0, 0, 60, 60);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (check) {
                        radioButton.setTextColor(Color.parseColor(topicColor));
                    }
                    radioButton.setCompoundDrawables(null, finalDrawablePng, null, null);
                }
            });

        }
    }

    // 隐藏Fragment
    private void hideFragment() {
        // Hides every fragment created so far, in its own committed transaction; a null field
        // means that fragment was never created and is skipped.
        ft = getSupportFragmentManager().beginTransaction();
// 隐藏全部Fragment
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (shopFragment != null) {
            ft.hide(shopFragment);
        }
        if (messageFragment != null) {
            ft.hide(messageFragment);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
        if (homeClassifyFragment != null) {
            ft.hide(homeClassifyFragment);
        }
        ft.commit();
    }


    private void showFragment(int checkId) {
        // The hide transaction is committed before the new one is opened, so only the fragment
        // chosen below ends up visible.
        hideFragment();
        ft = getSupportFragmentManager().beginTransaction();
        // With no tab data, the config is requested again and nothing is shown, since every
        // fragment was hidden just above.
        if (mainTabEntitys.getData() == null || mainTabEntitys.getData().size() == 0) {
            if (mainPreserter != null) {
                mainPreserter.MainContractPresenter(ApiAppId.AppId);
            }
            return;
        }

        // The tab's Android URI from the config picks the fragment, not its position; for example,
        // if the second entry has "/android/cart", selecting tab 1 shows the cart. A URI that
        // matches no case adds nothing.
        switch (mainTabEntitys.getData().get(checkId).getAndroidUri()) {
            case "/android/me":
                // Mine is created once through ARouter and added; later selections call restart()
                // on it before showing it.
                if (mineFragment == null) {
                    mineFragment = (MineFragment) ARouter.getInstance().build("/mine/MineFragment").navigation();
                    ft.add(R.id.frame_group, mineFragment);
                } else {
                    mineFragment.restart();
                    ft.show(mineFragment);
                }
                break;
            case "/android/home":
                if (homeFragment == null) {
                    homeFragment = (HomeFragment) ARouter.getInstance().build("/home/HomeFragment").navigation();
                    ft.add(R.id.frame_group, homeFragment);
                } else {
                    ft.show(homeFragment);
                }
                break;
            case "/android/msg":
                // Message and cart fragments are built and added on every selection, in place of
                // the one added before. Home, catalog and mine are built once and then only shown.
                if (messageFragment != null) {
                    ft.remove(messageFragment);
                }
                messageFragment = (MessageFragment) ARouter.getInstance().build("/message/MessageFragment").navigation();
                ft.add(R.id.frame_group, messageFragment);
                break;
            case "/android/catalog":
                if (homeClassifyFragment == null) {
                    homeClassifyFragment = (HomeClassifyFragment) ARouter.getInstance().build("/classify/HomeClassifyFragment").navigation();
                    ft.add(R.id.frame_group, homeClassifyFragment);
                } else {
                    ft.show(homeClassifyFragment);
                }
                break;
            case "/android/cart":
                // The shared SaaSUtils.ISSHOPBACK flag is cleared every time the cart tab is
                // opened, before a new ShopFragment replaces the old one.
                SaaSUtils.ISSHOPBACK = false;
                if (shopFragment != null) {
                    ft.remove(shopFragment);
                }
                shopFragment = (ShopFragment) ARouter.getInstance().build("/shop/ShopFragment").navigation();
                ft.add(R.id.frame_group, shopFragment);
                break;
        }
        ft.commit();

    }

    /**
     * Counterpart of showFragment for the fixed tabs: the tab index itself picks the fragment (0
     * home, 1 message, 2 cart, 3 mine), and message and cart are rebuilt on every selection as in
     * showFragment.
     */
    private void showFragmentFail(int checkId) {
        hideFragment();
        ft = getSupportFragmentManager().beginTransaction();
        switch (checkId) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = (HomeFragment) ARouter.getInstance().build("/home/HomeFragment").navigation();
                    ft.add(R.id.frame_group, homeFragment);
                } else {
                    ft.show(homeFragment);
                }
                break;
            case 1:
                if (messageFragment != null) {
                    ft.remove(messageFragment);
                }
                messageFragment = (MessageFragment) ARouter.getInstance().build("/message/MessageFragment").navigation();
                ft.add(R.id.frame_group, messageFragment);
                break;
            case 2:
                SaaSUtils.ISSHOPBACK = false;
                if (shopFragment != null) {
                    ft.remove(shopFragment);
                }
                shopFragment = (ShopFragment) ARouter.getInstance().build("/shop/ShopFragment").navigation();
                ft.add(R.id.frame_group, shopFragment);
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = (MineFragment) ARouter.getInstance().build("/mine/MineFragment").navigation();
                    ft.add(R.id.frame_group, mineFragment);
                } else {
                    mineFragment.restart();
                    ft.show(mineFragment);
                }
                break;
            case 4:
                if (homeClassifyFragment == null) {
                    homeClassifyFragment = (HomeClassifyFragment) ARouter.getInstance().build("/classify/HomeClassifyFragment").navigation();
                    ft.add(R.id.frame_group, homeClassifyFragment);
                } else {
                    ft.show(homeClassifyFragment);
                }
                break;
        }
        ft.commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        // A group with no buttons means no tab bar has been built yet, so there is nothing to
        // restyle or show.
        if (group.getChildCount() < 1) {
            return;
        }
        // Without a config, all four buttons get their bundled icons again, the checked one takes
        // topicColor and the rest the normal colour resource, and then the fragment is chosen by
        // index.
        if (!network) {
            for (int i = 0; i < 4; i++) {
                RadioButton radioButton = (RadioButton) frame_Bottom_Radio_Group.getChildAt(i);
                boolean check = radioButton.isChecked();
                Drawable drawableResource = null;
                switch (i) {
                    case 0:
                        if (check) {
                            drawableResource = getResources().getDrawable(com.norsarix.widget.R.mipmap.home2x);
                        } else {
                            drawableResource = getResources().getDrawable(com.norsarix.widget.R.mipmap.home2x_un);
                        }
                        break;
                    case 1:
                        if (check) {
                            drawableResource = getResources().getDrawable(com.norsarix.widget.R.mipmap.msg2x);
                        } else {
                            drawableResource = getResources().getDrawable(com.norsarix.widget.R.mipmap.msg2x_un);
                        }
                        break;
                    case 2:
                        if (check) {
                            drawableResource = getResources().getDrawable(com.norsarix.widget.R.mipmap.cart2x);
                        } else {
                            drawableResource = getResources().getDrawable(com.norsarix.widget.R.mipmap.cart2x_un);
                        }
                        break;
                    case 3:
                        if (check) {
                            drawableResource = getResources().getDrawable(com.norsarix.widget.R.mipmap.me2x);
                        } else {
                            drawableResource = getResources().getDrawable(com.norsarix.widget.R.mipmap.me2x_un);
                        }
                        break;
                }
                if (drawableResource == null) {
                    break;
                }
                Drawable finalDrawablePng = drawableResource;
                if (i == 1 || i == 2) {
                    drawableResource.setBounds(0, 0, 70, 60);
                } else {
                    drawableResource.setBounds(0, 0, 60, 60);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (check) {
                            radioButton.setTextColor(Color.parseColor(topicColor));
                        } else {
                            radioButton.setTextColor(getResources().getColor(R.color.bottom_tab_item_normal));
                        }
                        radioButton.setCompoundDrawables(null, finalDrawablePng, null, null);
                    }
                });
            }
            showFragmentFail(checkId);
            return;
        }
        // With a config, the icons for every tab are downloaded again on the executor and applied
        // on the UI thread, and a failed download stops the rest; the fragment switch below does
        // not wait for them.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                if (mainTabEntitys == null) {
                    return;
                }
                if (mainTabEntitys.getData() == null) {
                    return;
                }
                List<MainTabEntity.DataBean> data = mainTabEntitys.getData();
                for (int i = 0; i < data.size(); i++) {
                    RadioButton radioButton = (RadioButton) frame_Bottom_Radio_Group.getChildAt(i);
                    // The checked state is read when the task runs, so it reflects the selection
                    // at that moment.
                    boolean check = radioButton.isChecked();
                    Drawable drawablePng = null;
                    if (check) {
                        drawablePng = LoadNetWorkImg.loadImageFromNetworkPng(data.get(i).getSelectedImg2());
                    } else {
                        drawablePng = LoadNetWorkImg.loadImageFromNetworkPng(data.get(i).getUnselectedImg2());
                    }
                    if (drawablePng == null) {
                        return;
                    }
                    if (i == 1 || i == 2) {
                        drawablePng.setBounds(0, 0, 70, 60);
                    } else {
                        drawablePng.setBounds(0, 0, 60, 60);
                    }
                    Drawable finalDrawablePng = drawablePng;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (check) {
                                radioButton.setTextColor(Color.parseColor(topicColor));
                            } else {
                                radioButton.setTextColor(getResources().getColor(R.color.bottom_tab_item_normal));
                            }
                            radioButton.setCompoundDrawables(null, finalDrawablePng, null, null);
                        }
                    });
                }
            }
        });
        showFragment(checkId);
    }

    @Override
    public void onMainSuccess(MainTabEntity mainTabEntity) {
        // A config without tabs gets the fixed tabs, as a failed request does.
        if (mainTabEntity.getData() == null || mainTabEntity.getData().isEmpty()) {
            onMainFail(null, null, null);
            return;
        }
        // Stored before setTabar and showFragment, because both of them read it.
        mainTabEntitys = mainTabEntity;
        network = true;
        setTabar(mainTabEntitys);
        // Shows whichever fragment the first entry's URI names, since button 0 starts checked.
        showFragment(0);
    }

    @Override
    public void onMainFail(Throwable e, String code, String msg) {
        // Also called with nulls from onMainSuccess for an empty config; the arguments are not
        // read, and the fixed bar is built with the home fragment shown.
        network = false;
        setTabarFail();
        showFragmentFail(0);
    }

    @Override
    protected void onRestart() {
        // The mine fragment is refreshed each time the activity restarts, even while another tab
        // is visible.
        if (mineFragment != null) {
            mineFragment.restart();
        }
        super.onRestart();
    }
}

/*
 * Shows and edits the user's profile. Each onResume asks the presenter for base info, and refresh
 * fills the avatar, nickname, sex and phone. The sex dialog sends the chosen code through the same
 * presenter. Its reply comes back to refresh as a GoodsAddCollectEntity, which triggers a new info
 * load. The phone row passes the last loaded phone to the binding page.
 */
package com.norsarix.mine.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.mine.R;
import com.norsarix.mine.adapter.SimpleListAdapter;
import com.norsarix.mine.contract.UserDataContract;
import com.norsarix.mine.model.UserDataModel;
import com.norsarix.mine.presenter.UserDataPresenter;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.BaseInfoEntity;
import com.norsarix.mvp.bean.GoodsAddCollectEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 个人资料: the user's avatar, nickname, sex and phone. The sex is changed here (a dialog); the
 * phone row leads to binding a new phone.
 */
public class PersonalDataActivity extends BaseMvpActivity<UserDataPresenter> implements UserDataContract.UserDataView {
    /**
     * Index 0 stands for sex code 1 and index 1 for code 2; both the dialog and the display rely
     * on that mapping.
     */
    private static final List<String> SEXES = Arrays.asList("男", "女");
    private UserDataPresenter presenter;
    private TextView nicknameValue, sexValue, phoneValue;
    private ImageView headImg;
    /**
     * The phone from the latest base info; it stays null until the first good reply, and the
     * binding page then receives null.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initView() {
        presenter = new UserDataPresenter(new UserDataModel(), this);
        headImg = findViewById(R.id.head_img);
        nicknameValue = findViewById(R.id.nickname_value);
        sexValue = findViewById(R.id.sex_value);
        phoneValue = findViewById(R.id.binding_phone_value);
        findViewById(R.id.personal_back).setOnClickListener(v -> finish());
        findViewById(R.id.sex_rela).setOnClickListener(v -> showSexDialog());
        findViewById(R.id.binding_phone_rela).setOnClickListener(v -> {
            Intent intent = new Intent(this, BindingPhoneSecondActivity.class);
            intent.putExtra("phone", phone);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a phone bound on later pages shows on return.
        presenter.requestBaseInfo();
    }

    private void showSexDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.sex_dialog_view);
        // A one-element array lets the row lambdas change the choice; -1 means nothing is picked
        // yet.
        int[] chosen = {-1};
        RecyclerView recycler = dialog.findViewById(R.id.sex_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new SimpleListAdapter<>(R.layout.sex_dialog_item_layout, SEXES, (item, sex, position) -> {
            TextView text = item.findViewById(R.id.sex_dialog_item_text);
            text.setText(sex);
            // Only the picked row is drawn in #002FA7; the others are black.
            text.setTextColor(position == chosen[0] ? Color.parseColor("#002FA7") : Color.BLACK);
            item.setOnClickListener(v -> {
                chosen[0] = position;
                // Rebinds every row, so the highlight moves to the newly picked one.
                recycler.getAdapter().notifyDataSetChanged();
            });
        }));
        dialog.findViewById(R.id.sex_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.sex_confirm).setOnClickListener(v -> {
            // Confirming with nothing picked sends no request and just closes the dialog.
            if (chosen[0] >= 0) {
                // Example: picking 女 at position 1 sends sex code 2.
                presenter.requestUpdateSex(chosen[0] + 1);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void refresh(BaseEntity entity) {
        // Sex-update replies arrive as GoodsAddCollectEntity; any other reply is treated as base
        // info.
        if (entity instanceof GoodsAddCollectEntity) {
            GoodsAddCollectEntity result = (GoodsAddCollectEntity) entity;
            ToastUtils.makeToast(this, result.getCode() == 200 ? "修改成功" : result.getMessage());
            // Info is reloaded whatever the update's code, so the shown sex matches the server.
            presenter.requestBaseInfo();
            return;
        }
        BaseInfoEntity info = (BaseInfoEntity) entity;
        if (info.getCode() != 200) {
            ToastUtils.makeToast(this, info.getMessage());
            return;
        }
        BaseInfoEntity.DataBean data = info.getData();
        phone = data.getPhone();
        nicknameValue.setText(data.getNickName());
        // Example: sex 2 shows 女, while 0 or any value besides 1 and 2 shows 未设置.
        sexValue.setText(data.getSex() == 1 || data.getSex() == 2 ? SEXES.get(data.getSex() - 1) : "未设置");
        phoneValue.setText(phone);
        // An empty or null avatar URL leaves the current image in place.
        if (!TextUtils.isEmpty(data.getHeadPic())) {
            GlideLoadUtils.loadCircleCropTransformImage(this, data.getHeadPic(), headImg);
        }
    }

    @Override
    public void fail(Throwable throwable) {
        ToastUtils.makeToast(this, "加载失败");
    }
}

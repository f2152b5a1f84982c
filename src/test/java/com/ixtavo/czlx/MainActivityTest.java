/*
 * Checks MainActivity's bottom tabs against the local test server started by BackendTest. The tabs
 * are built after setup from the server's answer, so each test waits for the expected tab count
 * before acting. texts() and shown() read the tab labels and the visible fragment in frame_group.
 * The tests cover tab order and the selected colour, one fragment per tab after revisits, four
 * fixed tabs with the server down, and the double back-press exit.
 */
package com.ixtavo.czlx;

import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.norsarix.home.view.fragment.HomeFragment;
import com.norsarix.information.view.fragment.HomeClassifyFragment;
import com.norsarix.message.MessageFragment;
import com.norsarix.mine.view.fragment.MineFragment;
import com.norsarix.shop.view.fragment.ShopFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class MainActivityTest extends BackendTest {

    /**
     * Joins the labels with single spaces and trims the trailing one, so two tabs give "首页 分类".
     */
    private static String texts(RadioGroup tabs) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            out.append(((RadioButton) tabs.getChildAt(i)).getText()).append(' ');
        }
        return out.toString().trim();
    }

    private static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments for other tabs stay in the manager, only hidden. The shown fragment is
            // therefore the first one in frame_group that is not hidden, and the result is null
            // when there is none.
            if (fragment.getId() == R.id.frame_group && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void tabsComeFromTheStandInAndEachOpensItsFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = activity.findViewById(R.id.frame_bottom_radio_group);
        waitUntil(() -> tabs.getChildCount() == 5);
        assertEquals("首页 分类 消息 购物车 我的", texts(tabs));
        RadioButton home = (RadioButton) tabs.getChildAt(0);
        // The first tab's top icon must be set before its text colour "#002FA7" is compared.
        waitUntil(() -> home.getCompoundDrawables()[1] != null);
        assertEquals(Color.parseColor("#002FA7"), home.getCurrentTextColor());
        assertTrue(shown(activity) instanceof HomeFragment);

        Class<?>[] expected = {HomeClassifyFragment.class, MessageFragment.class, ShopFragment.class, MineFragment.class};
        // Tabs 1 to 4 are checked in turn and matched against expected[i - 1], so tab 1 must show
        // HomeClassifyFragment and tab 4 MineFragment.
        for (int i = 1; i < 5; i++) {
            ((RadioButton) tabs.getChildAt(i)).setChecked(true);
            waitUntil(() -> true);
            assertTrue(expected[i - 1].getSimpleName(), expected[i - 1].isInstance(shown(activity)));
        }
    }

    @Test
    public void reopeningTheMessageAndCartTabsKeepsOneOfEach() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = activity.findViewById(R.id.frame_bottom_radio_group);
        waitUntil(() -> tabs.getChildCount() == 5);
        // Message, cart, home, message, cart revisits both tabs and ends on the cart tab. A second
        // MessageFragment or ShopFragment created on a revisit would raise the counts above one.
        for (int tab : new int[]{2, 3, 0, 2, 3}) {
            ((RadioButton) tabs.getChildAt(tab)).setChecked(true);
            waitUntil(() -> true);
        }
        int messages = 0, carts = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            messages += fragment instanceof MessageFragment ? 1 : 0;
            carts += fragment instanceof ShopFragment ? 1 : 0;
        }
        assertEquals(1, messages);
        assertEquals(1, carts);
        assertTrue(shown(activity) instanceof ShopFragment);
    }

    @Test
    public void withTheStandInDownTheFixedTabsShowWithBundledIcons() {
        // Stopping the server before setup makes the tab request fail. The activity must then fall
        // back to four tabs without the classify tab.
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = activity.findViewById(R.id.frame_bottom_radio_group);
        waitUntil(() -> tabs.getChildCount() == 4);
        assertEquals("首页 消息 购物车 我的", texts(tabs));
        // The fallback icons are bundled in the app, so the last tab's top drawable must appear
        // without any network.
        waitUntil(() -> ((RadioButton) tabs.getChildAt(3)).getCompoundDrawables()[1] != null);
        ((RadioButton) tabs.getChildAt(2)).setChecked(true);
        // In the four-tab fallback order, index 2 is the cart.
        waitUntil(() -> shown(activity) instanceof ShopFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the exit hint toast.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.exit_send_text), ShadowToast.getTextOfLatestToast());
        SecurityManager before = System.getSecurityManager();
        // This security manager turns the System.exit of the second press into a catchable
        // SecurityException whose message carries the status. checkPermission is left empty so
        // every other check passes, and the previous manager is restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("no exit");
        } catch (SecurityException expectedExit) {
            // The message must read "exit 0", and the activity must also be finishing after the
            // exit attempt.
            assertEquals("exit 0", expectedExit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(activity.isFinishing());
        assertNotNull(back);
    }
}

/*
 * Tests StartActivity's first-launch consent dialog, its countdown on later launches, and how it
 * applies the mall config from the local test server. prefs() reads the app's "data" preferences,
 * where FIRST_START_LINK decides between the dialog and the countdown. Some tests edit server.data
 * or stop the server before building the activity, so the request made during setup sees the
 * change.
 */
package com.ixtavo.czlx;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norsarix.utils.SaaSUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends BackendTest {

    /** Starting an activity the manifest does not declare fails, as on a device. */
    @Before
    public void checkActivitiesAsADevice() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    private Dialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The latest dialog must be showing, and its title text must identify it as the consent
        // dialog.
        assertEquals("用户协议与隐私政策", ((TextView) dialog.findViewById(com.norsarix.utils.R.id.title)).getText().toString());
        return dialog;
    }

    @Test
    public void firstLaunchAgreeSavesConsentAndLeaves() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = consentDialog();
        dialog.findViewById(com.norsarix.utils.R.id.yes).performClick();
        // Agreeing must store FIRST_START_LINK as false; reading with a default of true makes a
        // missing key fail the check.
        assertFalse(prefs().getBoolean("FIRST_START_LINK", true));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchDisagreeClosesAndBackIsSwallowed() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = consentDialog();
        // A full back press, down then up, must leave the dialog showing. Only the no button
        // closes the screen, and consent then stays unsaved.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.norsarix.utils.R.id.no).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(prefs().getBoolean("FIRST_START_LINK", true));
    }

    @Test
    public void laterLaunchCountsDownThenLeaves() {
        // commit() writes synchronously, so the flag is stored before setup reads it.
        prefs().edit().putBoolean("FIRST_START_LINK", false).commit();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        TextView text = controller.get().findViewById(R.id.count_down_text);
        List<String> shown = new ArrayList<>();
        // Each poll records the text only when it differs from the last recorded value, so every
        // countdown value is kept once, e.g. 3秒 then 2秒. The wait ends when the activity finishes.
        waitUntil(() -> {
            String now = text.getText().toString();
            if (!now.isEmpty() && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(now))) {
                shown.add(now);
            }
            return controller.get().isFinishing();
        });
        waitUntil(() -> shown.contains("0秒"));
        assertEquals(List.of("3秒", "2秒", "1秒", "0秒"), shown);
    }

    @Test
    public void startupConfigIsApplied() {
        // grayMode "1" and hidden 1 are put into mall 1013's config before the activity starts, so
        // the setup request returns them.
        server.data.getAsJsonObject("malls").getAsJsonObject("1013").getAsJsonObject("config").addProperty("grayMode", "1");
        server.data.getAsJsonObject("malls").getAsJsonObject("1013").getAsJsonObject("config").addProperty("hidden", 1);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // mallName serves as the marker that the config answer has been stored.
        waitUntil(() -> prefs().contains("mallName"));
        assertEquals("智选商城", prefs().getString("mallName", null));
        assertEquals("#002FA7", prefs().getString("topicColor", null));
        assertEquals("1", prefs().getString("grayMode", null));
        assertEquals("880013", prefs().getString("numericId", null));
        // hidden 1 must turn into View.INVISIBLE in SaaSUtils.HIDDEN, and grayMode "1" must put
        // the decor view on a hardware layer.
        assertEquals(View.INVISIBLE, SaaSUtils.HIDDEN);
        assertEquals(View.LAYER_TYPE_HARDWARE, activity.getWindow().getDecorView().getLayerType());
    }

    @Test
    public void startupConfigWithoutDataOrGrayModeKeepsTheScreenInColour() {
        JsonObject mall = server.data.getAsJsonObject("malls").getAsJsonObject("1013");
        // The first launch runs with no config at all and waits until the server has logged the
        // config request. The config then returns without grayMode for a second launch, and only
        // that second activity's layer is checked.
        JsonObject config = mall.remove("config").getAsJsonObject();
        Robolectric.buildActivity(StartActivity.class).setup();
        waitUntil(() -> server.last("/ahp/v1/app/config") != null);
        config.remove("grayMode");
        mall.add("config", config);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitUntil(() -> prefs().contains("mallName"));
        assertEquals(View.LAYER_TYPE_NONE, activity.getWindow().getDecorView().getLayerType());
    }

    @Test
    public void startupConfigFailureShowsToast() {
        server.stop();
        Robolectric.buildActivity(StartActivity.class).setup();
        // With the server stopped, the config request fails, and a toast with non-empty text must
        // appear.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }
}

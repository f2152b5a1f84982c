/*
 * Runs the app from its launcher activity under Robolectric against the local test server and
 * prints the texts each screen shows. run() launches twice. The first launch taps the consent
 * dialog's agree button, and the second launch follows the countdown. launch() watches the start
 * screen until it finishes, then builds the activity it started and prints its tabs and content.
 * texts() flattens a view tree into its visible text.
 */
package com.ixtavo.czlx;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric as the host starts the app from its launcher,
 * against the backend stand-in, and prints what each screen it reaches shows. The first start
 * takes the consent dialog's agree button; the second shows the countdown.
 */
public class AppRun extends BackendTest {

    @Test
    public void run() throws Exception {
        // The server URL comes from BackendTest's @Before, which has already started the server
        // and pointed the app at it.
        System.out.println("backend stand-in at " + server.url());
        System.out.println("--- first start");
        launch(true);
        System.out.println("--- second start");
        launch(false);
    }

    private void launch(boolean firstRun) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class to build is read by name from the manifest's launch intent, so the run starts
        // at whichever activity the manifest marks as the launcher.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // A condition that is already true makes waitUntil idle the main looper once and return.
        waitUntil(() -> true);
        Thread.sleep(500);
        String last = texts(activity.getWindow().getDecorView());
        System.out.println("[" + activity.getClass().getSimpleName() + "] " + last);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (firstRun && dialog != null && dialog.isShowing()) {
            System.out.println("[dialog] " + texts(dialog.getWindow().getDecorView()));
            System.out.println("tap: 同意并继续");
            // Only the first launch taps agree; on the second launch any dialog is left alone.
            dialog.findViewById(com.norsarix.utils.R.id.yes).performClick();
        }
        boolean finished = false;
        // Polls until the activity is finishing and prints the screen only when its texts change,
        // so each countdown value appears once. The loop has no time limit of its own. finished is
        // read before the idle, so one more pass runs after finishing begins.
        while (!finished) {
            finished = activity.isFinishing();
            waitUntil(() -> true);
            String now = texts(activity.getWindow().getDecorView());
            if (!now.equals(last)) {
                System.out.println("[" + activity.getClass().getSimpleName() + "] " + now);
                last = now;
            }
            Thread.sleep(50);
        }
        // The next screen is the last intent the shadow application recorded as started by the
        // finishing screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("next screen: " + next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ViewGroup tabs = main.findViewById(R.id.frame_bottom_radio_group);
        // Tabs are added after setup, so the loop waits for at least one tab before the fixed
        // pause lets icons and content arrive.
        waitUntil(() -> tabs.getChildCount() > 0);
        Thread.sleep(1500);
        waitUntil(() -> true);
        System.out.println("[tabs]" + texts(tabs));
        System.out.println("[" + main.getClass().getSimpleName() + "]" + texts(main.findViewById(R.id.frame_group)));
    }

    /** The visible texts of a view tree, in order. */
    static String texts(View view) {
        // An invisible or gone view drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // Walks depth first, with each view's own text before its children's and every non-empty
        // text prefixed by " | ". For example, a group holding texts "A" and "B" gives " | A | B".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}

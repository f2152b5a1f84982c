package com.norsarix.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtavo.czlx.BackendTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The order screens' tests: user 10001 signed in, and helpers to find what the screens built.
 */
public abstract class OrderTestBase extends BackendTest {

    @Before
    public void signIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("userId", "10001").putString("userToken", server.signIn("10001")).putBoolean("islogin", true).commit();
    }

    /** Every view with the id under root, in layout order. */
    public static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    public static List<View> all(Activity activity, int id) {
        return all(activity.getWindow().getDecorView(), id);
    }

    /** The texts of the views with the id. */
    public static List<String> texts(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : all(activity, id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** Adds n older copies of a seeded order (numbers "9000000000xx"), for paging. */
    public void addOrders(String seededOrderNo, int n) {
        for (int i = 0; i < n; i++) {
            JsonObject copy = order(seededOrderNo).deepCopy();
            copy.addProperty("orderNo", String.format("9000000000%02d", i));
            copy.addProperty("createTime", 1700000000000L - i * 1000L);
            server.data.getAsJsonArray("orders").add(copy);
        }
    }

    /** Taps the row at the position of a list. */
    public static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The next activity started through ARouter (from the application, after its interceptors ran). */
    public static Intent routed() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the view showing the text under root (a menu row, a dialog button). */
    public static boolean tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A small picture file, as the gallery or the camera would hand it over. */
    public static File picture() throws IOException {
        File picture = File.createTempFile("picture", ".jpg");
        picture.deleteOnExit();
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, 5, 6, 7, 8, (byte) 0xFF, (byte) 0xD9});
        return picture;
    }

    /** The bytes at an address (an uploaded picture's). */
    public static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The stand-in's order with the number. */
    public JsonObject order(String orderNo) {
        for (JsonElement e : server.data.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The storage credentials have reached the screen (its OssSuccess made the uploader). */
    public static boolean ossReady(Object activity) {
        try {
            java.lang.reflect.Field oss = activity.getClass().getDeclaredField("oss");
            oss.setAccessible(true);
            return oss.get(activity) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

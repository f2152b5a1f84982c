/*
 * Robolectric tests for the signed-in user's own pages: the profile with its sex picker, the V
 * value record list, the collected goods and store lists, and the three-screen phone rebinding
 * flow. Each test signs in as user 10001, except the guest half of the collection test. It builds
 * a screen with Robolectric, waits for the loaded views, and then checks both what is shown and
 * what the shared `server.data` store holds. `collect` seeds that store before a screen opens, and
 * `loaded` makes a list's rows reachable for the text checks.
 */
package com.norsarix.mine.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norsarix.login.view.LoginFlowTest;
import com.norsarix.mine.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserDataPagesTest extends LoginFlowTest {

    /** The rows a list shows once loaded. */
    private static RecyclerView loaded(Activity activity, int listId, int rows) {
        RecyclerView list = activity.findViewById(listId);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Appends one `{userId, <idKey>: id}` entry to the array named `key`, creating the array on
     * first use. The user id matches the one `signIn` is given, so the entry belongs to the
     * signed-in user. The existence check, the creation and the append all run under the lock on
     * `server.data`, so no other code that locks the same object sees the array half made.
     */
    private void collect(String key, String idKey, String id) {
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", "10001");
        entry.addProperty(idKey, id);
        synchronized (server.data) {
            if (!server.data.has(key)) {
                server.data.add(key, new JsonArray());
            }
            server.data.getAsJsonArray(key).add(entry);
        }
    }

    @Test
    public void personalDataShowsTheProfileAndChangesTheSex() {
        signIn("10001");
        PersonalDataActivity activity = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        TextView sex = activity.findViewById(R.id.sex_value);
        // The nickname appearing marks the end of the profile load, so the sex and phone values
        // are read only after that point.
        waitUntil(() -> "小智".equals(((TextView) activity.findViewById(R.id.nickname_value)).getText().toString()));
        assertEquals("未设置", sex.getText().toString());
        assertEquals("13800138000", ((TextView) activity.findViewById(R.id.binding_phone_value)).getText().toString());

        // The sex row opens a dialog whose choice list is laid out by hand so its children exist.
        // Tapping the second choice (index 1) and confirming makes the screen show "女" and the
        // server store sex code 2.
        activity.findViewById(R.id.sex_rela).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView choices = dialog.findViewById(R.id.sex_recycler);
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 1000);
        choices.getChildAt(1).performClick();
        dialog.findViewById(R.id.sex_confirm).performClick();
        waitUntil(() -> "女".equals(sex.getText().toString()));
        assertEquals(2, user("13800138000").get("sex").getAsInt());
    }

    @Test
    public void vValueRecordsAreListed() {
        signIn("10001");
        UserIntegralActivity activity = Robolectric.buildActivity(UserIntegralActivity.class).setup().get();
        // Two records are seeded: a credit is shown with a leading "+" and one decimal (12.5 →
        // "+12.5"), and a debit with "-" ("-5.0").
        RecyclerView list = loaded(activity, R.id.user_integral_recycler, 2);
        assertEquals("购物奖励", text(list.getChildAt(0), R.id.integral_text1));
        assertEquals("+12.5", text(list.getChildAt(0), R.id.integral_text3));
        assertEquals("-5.0", text(list.getChildAt(1), R.id.integral_text3));
    }

    @Test
    public void collectedGoodsAndStoresAreListedForTheUserOnly() {
        // As a guest, the goods list request still reaches the server, and the page answers with
        // the sign-in toast instead of rows.
        GoodsCollectActivity guest = Robolectric.buildActivity(GoodsCollectActivity.class).setup().get();
        waitUntil(() -> server.last("/user/v1/collect/goods/list") != null && org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals("请先登录", customToast());

        signIn("10001");
        // The collections are seeded after sign-in and before the screens open, so each list loads
        // exactly the one seeded row.
        collect("goodsCollects", "spuId", "2002");
        collect("merchantCollects", "merchantId", "3001");
        GoodsCollectActivity goods = Robolectric.buildActivity(GoodsCollectActivity.class).setup().get();
        RecyclerView goodsList = loaded(goods, R.id.goods_collect_recycler_view, 1);
        assertEquals("不锈钢保温杯", text(goodsList.getChildAt(0), R.id.goods_collect_item_name));
        assertEquals("¥129.00", text(goodsList.getChildAt(0), R.id.goods_collect_item_price));
        MerchantCollectActivity stores = Robolectric.buildActivity(MerchantCollectActivity.class).setup().get();
        RecyclerView storeList = loaded(stores, R.id.merchant_collect_recycler_view, 1);
        assertEquals("智选自营店", text(storeList.getChildAt(0), R.id.merchant_collect_item_name));
        assertEquals("128人收藏", text(storeList.getChildAt(0), R.id.merchant_collect_nums));
    }

    @Test
    public void phoneIsReboundWithTheCodeSentToTheOldOne() {
        signIn("10001");
        PersonalDataActivity personal = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        waitUntil(() -> !((TextView) personal.findViewById(R.id.binding_phone_value)).getText().toString().isEmpty());
        // The phone row opens the second binding step and passes the currently bound (old) number
        // as the "phone" extra.
        personal.findViewById(R.id.binding_phone_rela).performClick();
        Intent toSecond = shadowOf(personal).getNextStartedActivity();
        assertEquals("13800138000", toSecond.getStringExtra("phone"));

        BindingPhoneSecondActivity second = Robolectric.buildActivity(BindingPhoneSecondActivity.class, toSecond).setup().get();
        second.findViewById(R.id.second_get_code).performClick();
        ((EditText) second.findViewById(R.id.phone_code2)).setText(textedCode("13800138000", 5));
        // The "next" tap is repeated inside the wait. It passes only once a started intent carries
        // a non-empty "smsId2", so the test does not depend on when the code request answers. The
        // array lets the lambda hand that intent out.
        Intent[] toThird = new Intent[1];
        waitUntil(() -> {
            second.findViewById(R.id.to_binding_phone_third).performClick();
            toThird[0] = shadowOf(second).getNextStartedActivity();
            return toThird[0] != null && !toThird[0].getStringExtra("smsId2").isEmpty();
        });

        BindingPhoneThirdActivity third = Robolectric.buildActivity(BindingPhoneThirdActivity.class, toThird[0]).setup().get();
        EditText newPhone = third.findViewById(R.id.new_phone_num);
        // A 10-digit number is refused with a toast and no request; the 11-digit one goes through.
        newPhone.setText("1370013700");
        third.findViewById(R.id.now_binding).performClick();
        assertEquals("请输入正确的手机号", customToast());
        newPhone.setText("13700137000");
        third.findViewById(R.id.now_binding).performClick();
        // After the rebind, the new number is found on the server user and in the saved
        // preferences. The screen then returns to the profile with CLEAR_TOP, so the intermediate
        // binding screens are dropped from the stack.
        waitUntil(third::isFinishing);
        assertEquals("13700137000", user("13700137000").get("phone").getAsString());
        assertEquals("13700137000", prefs().getString("phone", ""));
        Intent back = shadowOf(third).getNextStartedActivity();
        assertEquals(PersonalDataActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}

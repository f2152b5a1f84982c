/*
 * Exercises the shipping-address screens against the test server. The first test adds an address
 * through the settings list and the region picker, then edits and deletes it, checking both the
 * rows and the server's "addresses" data. The second test shows each add-form check firing in turn
 * with nothing sent. The third picks an address for an order from a routed list screen. The fourth
 * changes an existing order's address. Helpers type into fields, walk the picker dialog's ListView
 * columns, wait for the address list to reach a row count, and read the server's data.
 */
package com.norsarix.shop.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norsarix.login.view.LoginFlowTest;
import com.norsarix.mine.view.activity.MySettingsActivity;
import com.norsarix.mine.view.activity.UserAddressSettingsActivity;
import com.norsarix.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends LoginFlowTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Depth-first walk that collects ListViews in child order. It does not look inside a ListView,
     * so nested lists are not found. The list passed in is filled and returned, so callers pass a
     * new one.
     */
    private static List<ListView> lists(View view, List<ListView> found) {
        if (view instanceof ListView) {
            found.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Taps the region field and picks province, city and area by position in the picker. */
    private static void pickRegion(Activity activity, int field, int... positions) {
        activity.findViewById(field).performClick();
        // The picker is taken as the most recent dialog, so the field click must open it before
        // this line runs.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<ListView> columns = lists(picker.getWindow().getDecorView(), new ArrayList<>());
        for (int level = 0; level < positions.length; level++) {
            // Position i is clicked in the i-th ListView found. performItemClick gets null as the
            // view and the position as the id. If there are more positions than columns, get
            // throws.
            columns.get(level).performItemClick(null, positions[level], positions[level]);
        }
        for (View button : picker.getWindow().getDecorView().getTouchables()) {
            // Every touchable TextView reading "确定" is clicked; that is the button that closes the
            // picker and fills the field.
            if (button instanceof TextView && "确定".contentEquals(((TextView) button).getText())) {
                button.performClick();
            }
        }
    }

    private static RecyclerView rows(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.address_management_rv);
        // The rows arrive after the screen opens, so this polls until the adapter exists and holds
        // exactly count rows. A count of 0 therefore waits for an empty list. The fixed 1000×2000
        // layout then gives getChildAt real row views.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Index 0 is the first address in the server's array. In the first test that is the one the
     * add screen created.
     */
    private JsonObject address(int index) {
        synchronized (server.data) {
            return server.data.getAsJsonArray("addresses").get(index).getAsJsonObject();
        }
    }

    private void seedAddress() {
        // Replaces any existing "addresses" array with this single default address, id 7. Its area
        // text joins the parts with two spaces, as the picker's text does in the first test.
        JsonObject address = new JsonObject();
        address.addProperty("id", 7);
        address.addProperty("userId", "10001");
        address.addProperty("consignee", "李四");
        address.addProperty("contactNumber", "13900001111");
        address.addProperty("area", "浙江省  杭州市  西湖区");
        address.addProperty("fullAddress", "文三路1号");
        address.addProperty("areaCode", "330000");
        address.addProperty("isDefault", true);
        JsonArray addresses = new JsonArray();
        addresses.add(address);
        server.data.add("addresses", addresses);
    }

    @Test
    public void anAddedAddressIsListedAndEditsAndRemovalChangeIt() {
        signIn("10001");
        MySettingsActivity settings = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        settings.findViewById(com.norsarix.mine.R.id.address_settings).performClick();
        // The list screen is built from the intent that the settings click started, so it gets
        // whatever extras settings passes. That makes it a management list, not an order picker.
        ActivityController<UserAddressSettingsActivity> listScreen =
                Robolectric.buildActivity(UserAddressSettingsActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        UserAddressSettingsActivity list = listScreen.get();
        rows(list, 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.address_management_none).getVisibility());

        list.findViewById(R.id.address_add).performClick();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        type(add, R.id.add_address_name, "张三");
        type(add, R.id.add_address_phone, "13812345678");
        // Picking positions 1, 1, 1 gives Guangdong, Shenzhen and Nanshan, and the saved areaCode
        // is 440000.
        pickRegion(add, R.id.address_city, 1, 1, 1);
        assertEquals("广东省  深圳市  南山区", ((TextView) add.findViewById(R.id.address_city)).getText().toString());
        type(add, R.id.add_address_address, "科技园1栋");
        // The default box starts unchecked, so one click makes the saved address default.
        add.findViewById(R.id.add_address_checkBox).performClick();
        add.findViewById(R.id.add_address_btn).performClick();
        // The data is read only after the add screen is finishing, which marks the end of the
        // save.
        waitUntil(add::isFinishing);
        assertEquals("440000", address(0).get("areaCode").getAsString());
        assertTrue(address(0).get("isDefault").getAsBoolean());

        // Pausing and resuming the same list screen, as when coming back from the add screen,
        // makes it reload so that it shows the new row.
        listScreen.pause().resume();
        RecyclerView rows = rows(list, 1);
        View row = rows.getChildAt(0);
        assertEquals("张三", ((TextView) row.findViewById(R.id.address_management_name)).getText().toString());
        // The row shows the area text, one space, then the detail address.
        assertEquals("广东省  深圳市  南山区 科技园1栋", ((TextView) row.findViewById(R.id.address_management_address1)).getText().toString());
        row.findViewById(R.id.address_management_rl).performClick();
        // In management mode a row tap starts nothing; in the order-picking test the same tap
        // returns to the order.
        assertNull(shadowOf(list).getNextStartedActivity());

        row.findViewById(R.id.address_management_edit).performClick();
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        EditText name = edit.findViewById(R.id.address_edit_name);
        // The edit form is filled after it opens, so the test waits for the name before changing
        // it.
        waitUntil(() -> "张三".equals(name.getText().toString()));
        assertTrue(((android.widget.CheckBox) edit.findViewById(R.id.address_edit_checkBox)).isChecked());
        name.setText("张小三");
        edit.findViewById(R.id.address_edit_btn).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("张小三", address(0).get("consignee").getAsString());
        // Only the name was edited, and the areaCode 440000 stored by the add screen survives the
        // save.
        assertEquals("440000", address(0).get("areaCode").getAsString());

        listScreen.pause().resume();
        rows(list, 1).getChildAt(0).findViewById(R.id.address_management_del).performClick();
        // Deleting needs the confirm button in the dialog; the following rows call waits for the
        // list to empty before the data is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.address_dialog_delete_button).performClick();
        rows(list, 0);
        assertEquals(0, server.data.getAsJsonArray("addresses").size());
    }

    @Test
    public void eachAddressCheckShowsItsToastAndSendsNothing() {
        signIn("10001");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        View save = add.findViewById(R.id.add_address_btn);
        type(add, R.id.add_address_address, "路#1");
        save.performClick();
        assertEquals("长度不能超过120，不能包含特殊字符", toast());
        type(add, R.id.add_address_address, "");
        save.performClick();
        assertEquals("请填写收货人姓名", toast());
        type(add, R.id.add_address_name, "张三");
        type(add, R.id.add_address_phone, "2381234567");
        save.performClick();
        assertEquals("请填写正确的收货人电话", toast());
        type(add, R.id.add_address_phone, "13812345678");
        save.performClick();
        assertEquals("请选择所在地区", toast());
        pickRegion(add, R.id.address_city, 0, 0, 1);
        save.performClick();
        assertEquals("请填写详细地址", toast());
        // No create request reached the server, and the screen is still open.
        assertNull(server.last("/user/v1/address/create"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void anAddressPickedForAnOrderGoesBackToTheOrder() {
        signIn("10001");
        seedAddress();
        // navigation() without a context starts the activity from the application, which is where
        // routed() looks. The intent it returns opens the list in the mode where a tap picks the
        // address for an order.
        ARouter.getInstance().build("/AddressManagement/AddressManagementActivity").navigation();
        Intent routed = routed();
        UserAddressSettingsActivity list = Robolectric.buildActivity(UserAddressSettingsActivity.class, routed).setup().get();
        rows(list, 1).getChildAt(0).findViewById(R.id.address_management_rl).performClick();
        Intent back = shadowOf(list).getNextStartedActivity();
        assertEquals("com.norsarix.shop.view.activity.ConfirmOrderActivity", back.getComponent().getClassName());
        // SINGLE_TOP lets a confirm screen already at the top of the task take the address through
        // onNewIntent instead of a second copy opening.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertEquals("李四", back.getStringExtra("Consignee"));
        assertEquals("13900001111", back.getStringExtra("ContactNumber"));
        assertEquals("浙江省  杭州市  西湖区", back.getStringExtra("Area"));
        assertEquals("文三路1号", back.getStringExtra("FullAddress"));
        assertEquals("330000", back.getStringExtra("AreaCode"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void orderModeChangesTheOrdersAddress() {
        signIn("10001");
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "202612170001");
        order.addProperty("userId", "10001");
        order.addProperty("status", 1);
        JsonArray orders = new JsonArray();
        orders.add(order);
        server.data.add("orders", orders);
        // fromOrderDetail plus an orderNo and merchantId put the edit screen in order mode. The
        // address is prefilled from these lower-case extras, the default box row is hidden, and
        // saving changes the order instead of a saved address.
        Intent intent = new Intent().putExtra("fromOrderDetail", true).putExtra("consignee", "李四")
                .putExtra("contactNumber", "13900001111").putExtra("area", "浙江省  杭州市  西湖区")
                .putExtra("fullAddress", "文三路1号").putExtra("merchantId", 3001L).putExtra("orderNo", "202612170001");
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        assertEquals(View.GONE, edit.findViewById(R.id.visible_rela_check).getVisibility());
        type(edit, R.id.address_edit_address, "文三路2号");
        edit.findViewById(R.id.address_edit_btn).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("订单地址修改成功", customToast());
        // The assert reads the same JsonObject the test put into server.data, so it passes only if
        // the server changes that order object in place rather than replacing it.
        JsonObject address = order.getAsJsonObject("address");
        assertEquals("文三路2号", address.get("fullAddress").getAsString());
        assertEquals("330000", address.get("areaCode").getAsString());
    }
}

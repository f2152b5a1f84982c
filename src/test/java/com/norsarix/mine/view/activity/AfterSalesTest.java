/*
 * Drives the after-sales application screen against the test's ShopServer. Each test opens the
 * order list for a status, clicks the left button of one row, and builds the after-sales activity
 * from the intent that click routed. Helpers then choose a reason from the bottom sheet and pick a
 * photo through the upload dialog. Assertions read back the first request the server stored under
 * "afterSales" and the order record it changed. Photo flows wait on ossReady before any pick, so
 * the upload client exists when the picker result arrives.
 */
package com.norsarix.mine.view.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norsarix.mine.OrderTestBase;
import com.norsarix.mine.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import shopserver.ShopServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AfterSalesTest extends OrderTestBase {

    /** The after-sales screen as the order list's left button opens it for its row. */
    private ApplyAfterSalesActivity fromOrderList(int status, int row) {
        // The status goes in as the "arguments" extra. Rows load asynchronously, so the wait on
        // the count of left buttons guards the get(row) index on the next line.
        UserOrderActivity list = Robolectric.buildActivity(UserOrderActivity.class, new Intent().putExtra("arguments", status)).setup().get();
        waitUntil(() -> all(list, R.id.text_left).size() > row);
        all(list, R.id.text_left).get(row).performClick();
        // The list click only routes. The screen is built from routed() so it receives the same
        // extras the click put on its intent.
        ApplyAfterSalesActivity activity = Robolectric.buildActivity(ApplyAfterSalesActivity.class, routed()).setup().get();
        // Both conditions matter. A filled shop name shows the order has loaded, and a listener on
        // the reason row shows the picker is wired. Tests tap both, so neither may be missing.
        waitUntil(() -> ((TextView) activity.findViewById(R.id.apply_after_sales_shopName)).length() > 0
                && activity.findViewById(R.id.apply_after_sales_rl2).hasOnClickListeners());
        return activity;
    }

    /** Picks from the gallery what the picker hands back in its result. */
    private static void pick(ApplyAfterSalesActivity activity, Intent picked) {
        // This opens the photo source dialog and taps the gallery option by its label. It then
        // answers the intent the activity started for a result with RESULT_OK and the given data,
        // which runs the activity's result handling and upload.
        activity.findViewById(R.id.apply_after_sales_upload_photo).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
    }

    private static void chooseReason(ApplyAfterSalesActivity activity, int position) {
        activity.findViewById(R.id.apply_after_sales_rl2).performClick();
        // The latest dialog is the sheet the click just opened. A row is selected, then the
        // sheet's own button confirms the choice.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        tapRow(sheet.findViewById(R.id.after_sales_pop_rv), position);
        sheet.findViewById(R.id.after_sales_pop_btn).performClick();
    }

    private JsonObject request() {
        // Only element 0 is read, so each test expects exactly one after-sales request to have
        // been submitted by the time it checks.
        return server.data.getAsJsonArray("afterSales").get(0).getAsJsonObject();
    }

    @Test
    public void refundOfAnOrderNotShippedCoversAllItems() {
        // Status 1, row 1 is order 2025121700004. Its refund screen shows the full pay amount
        // 263.00 before any item is chosen.
        ApplyAfterSalesActivity activity = fromOrderList(1, 1);
        assertEquals("申请退款", ((TextView) activity.findViewById(R.id.apply_after_sales_title)).getText().toString());
        assertEquals("263.00", ((TextView) activity.findViewById(R.id.apply_after_sales_payAmount)).getText().toString());
        // Submitting without a reason only toasts. After a reason is chosen, the stored request
        // carries both items and totalAmount 263.0 without any item being selected, so a refund
        // covers the whole order.
        activity.findViewById(R.id.after_sales_btn).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        chooseReason(activity, 1);
        activity.findViewById(R.id.after_sales_btn).performClick();
        waitUntil(activity::isFinishing);
        JsonObject request = request();
        assertEquals("2025121700004", request.get("orderNo").getAsString());
        assertEquals(1, request.get("type").getAsInt());
        assertEquals("商品与描述不符", request.get("applyReason").getAsString());
        assertEquals(2, request.getAsJsonArray("items").size());
        assertEquals(263.0, request.get("totalAmount").getAsDouble(), 0.001);
        // The server flags the whole order with isService 1, not single items.
        assertEquals(1, order("2025121700004").get("isService").getAsInt());
    }

    @Test
    public void returnNeedsAnItemAndAPhoto() throws Exception {
        // Status 2, row 1 is order 2025121700006, a return. Validation runs in a fixed order:
        // reason, then item, then at least one picture. Each missing one yields its own toast, in
        // that sequence.
        ApplyAfterSalesActivity activity = fromOrderList(2, 1);
        assertEquals("申请退款退货", ((TextView) activity.findViewById(R.id.apply_after_sales_title)).getText().toString());
        activity.findViewById(R.id.after_sales_btn).performClick();
        assertEquals("请选择退款退货原因", ShadowToast.getTextOfLatestToast());
        chooseReason(activity, 2);
        activity.findViewById(R.id.after_sales_btn).performClick();
        assertEquals("请选择售后项", ShadowToast.getTextOfLatestToast());
        tapRow(activity.findViewById(R.id.apply_after_sales_rv), 0);
        // Selecting item 0 replaces the amount with that item's price. It is written with a
        // currency sign and one decimal, unlike the plain 263.00 on the refund screen.
        assertEquals("￥59.0", ((TextView) activity.findViewById(R.id.apply_after_sales_payAmount)).getText().toString());
        activity.findViewById(R.id.after_sales_btn).performClick();
        assertEquals("请至少选择一张图片", ShadowToast.getTextOfLatestToast());

        File picture = picture();
        Intent picked = new Intent();
        // Multi-select path: the picker result carries ClipData with one raw URI instead of
        // setData.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(picture)));
        waitUntil(() -> ossReady(activity));
        pick(activity, picked);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.apply_after_sales_upload_photo_rv)).getAdapter().getItemCount());
        activity.findViewById(R.id.after_sales_btn).performClick();
        waitUntil(activity::isFinishing);

        JsonObject request = request();
        assertEquals("2025121700006", request.get("orderNo").getAsString());
        assertEquals(2, request.get("type").getAsInt());
        assertEquals("质量问题", request.get("applyReason").getAsString());
        assertEquals(1, request.getAsJsonArray("items").size());
        assertEquals("202512170000601", request.getAsJsonArray("items").get(0).getAsJsonObject().get("orderItemNo").getAsString());
        assertEquals(1, request.getAsJsonArray("pics").size());
        // The URL in the stored request downloads to the same bytes as the local file, so the
        // upload reached storage before submission.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), download(request.getAsJsonArray("pics").get(0).getAsString()));
        // Only the chosen item gets serviceStatus "1"; the order-level flag of the refund case is
        // not what is checked here.
        assertEquals("1", order("2025121700006").getAsJsonArray("items").get(0).getAsJsonObject().get("serviceStatus").getAsString());
    }

    @Test
    public void aSinglePickIsAddedAndAFailedUploadAddsNothing() throws Exception {
        ApplyAfterSalesActivity activity = fromOrderList(2, 1);
        waitUntil(() -> ossReady(activity));
        File picture = picture();
        // Single-select path via setData. The uploaded URL is appended to activity.urls, and the
        // adapter then shows one photo.
        pick(activity, new Intent().setData(Uri.fromFile(picture)));
        RecyclerView photos = activity.findViewById(R.id.apply_after_sales_upload_photo_rv);
        assertEquals(1, photos.getAdapter().getItemCount());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), download(activity.urls.get(0)));

        // With the upload callback failing with 500, a second pick toasts the failure and the
        // adapter stays at one photo, so failed uploads are not added.
        server.on("POST", "/message/v1/oss/callback", call -> {
            throw new ShopServer.ApiError(500, "busy");
        });
        pick(activity, new Intent().setData(Uri.fromFile(picture)));
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, photos.getAdapter().getItemCount());

        // With the signature endpoint failing, a fresh screen never gets upload credentials.
        // Requests are cleared so last() sees only that screen's attempt, and a pick then leaves
        // urls empty.
        server.on("GET", "/message/v1/oss/signature/sts", call -> {
            throw new ShopServer.ApiError(500, "busy");
        });
        server.requests.clear();
        ApplyAfterSalesActivity refused = fromOrderList(2, 1);
        waitUntil(() -> server.last("/message/v1/oss/signature/sts") != null);
        pick(refused, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(refused.urls.isEmpty());
    }
}

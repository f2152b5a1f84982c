/*
 * Covers writing, editing, deleting and anonymizing product reviews. The ShopServer's "appraises"
 * array holds the stored reviews. A new review starts either from the evaluation center's
 * to-review list or from a direct intent to EvaluatePhotosActivity. seedReview places a finished
 * review for the details and reviewed-list tests. form waits for the upload client and grants
 * storage permissions, and pickPicture answers the gallery intent with one file URI. Upload
 * failures are produced by overriding server endpoints to throw a 500 ApiError before the screen
 * uses them.
 */
package com.norsarix.mine.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norsarix.mine.OrderTestBase;
import com.norsarix.mine.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import shopserver.ShopServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReviewTest extends OrderTestBase {
    /**
     * The picture URL of a seeded review. The edit test checks that it survives an update
     * unchanged.
     */
    private static final String PIC = "http://127.0.0.1:1/czlx-pictures/comment/1.jpg";

    /** A review of item 20012 of the finished order 2025121700007, as the stand-in keeps it. */
    private JsonObject seedReview(int isAnonymity) {
        // This replaces the whole "appraises" array with one review of sku 20012 in order
        // 2025121700007. It carries stars 4/5/3, one picture and not-yet-updated state. Only
        // isAnonymity varies between tests.
        JsonObject review = new JsonObject();
        review.addProperty("id", "70001");
        review.addProperty("userId", "10001");
        review.addProperty("orderNo", "2025121700007");
        review.addProperty("skuId", "20012");
        review.addProperty("descriptionStar", 4);
        review.addProperty("serviceStar", 5);
        review.addProperty("deliveryStar", 3);
        review.addProperty("content", "很舒服");
        review.addProperty("pics", PIC);
        review.addProperty("isAnonymity", isAnonymity);
        review.addProperty("isUpdate", 0);
        review.addProperty("createTime", 1765929600000L);
        review.addProperty("updateTime", 1765929600000L);
        review.addProperty("deleted", false);
        JsonArray reviews = new JsonArray();
        reviews.add(review);
        server.data.add("appraises", reviews);
        return review;
    }

    private EvaluatePhotosActivity form(Intent intent) {
        EvaluatePhotosActivity activity = Robolectric.buildActivity(EvaluatePhotosActivity.class, intent).setup().get();
        waitUntil(() -> ossReady(activity));
        // Permissions are granted after setup and before any picture is picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return activity;
    }

    private static void pickPicture(EvaluatePhotosActivity activity, File picture) {
        activity.findViewById(R.id.evaluate_addImg).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static void rate(EvaluatePhotosActivity activity, int... stars) {
        // The bars map in order to descriptionStar, serviceStar and deliveryStar, as the submit
        // test shows: rate(5, 4, 3) stores 5, 4 and 3. Passing fewer values leaves the later bars
        // unrated.
        int[] bars = {R.id.rb1, R.id.rb2, R.id.rb3};
        for (int i = 0; i < stars.length; i++) {
            ((RatingBar) activity.findViewById(bars[i])).setRating(stars[i]);
        }
    }

    private static Intent tobeReviewIntent(String skuName) {
        // The form reads these capitalised extra keys. The tests use type 0 when starting a new
        // review directly.
        return new Intent().putExtra("OrderNo", "2025121700007").putExtra("SpuId", 2001L).putExtra("SkuId", 20012L)
                .putExtra("SkuName", skuName).putExtra("type", 0);
    }

    @Test
    public void reviewWithRatingsTextAndPictureReachesTheStandIn() throws Exception {
        EvaluationCenterActivity center = Robolectric.buildActivity(EvaluationCenterActivity.class).setup().get();
        RecyclerView tobe = (RecyclerView) all(center, R.id.tobe_evaluation_rv).get(0);
        waitUntil(() -> tobe.getAdapter() != null);
        // Three items await review. Tapping row 0 lays it out so its holder can be read, and the
        // row spans a width of 1080.
        assertEquals(3, tobe.getAdapter().getItemCount());
        tapRow(tobe, 0);
        assertEquals(1080, tobe.findViewHolderForAdapterPosition(0).itemView.getWidth());
        tobe.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tobe_btn).performClick();
        // tobe_btn routes to the form rather than starting it, so the form is built from routed().
        EvaluatePhotosActivity activity = form(routed());
        assertEquals("纯棉短袖T恤", ((TextView) activity.findViewById(R.id.evaluate_top_name)).getText().toString());
        File picture = picture();
        pickPicture(activity, picture);
        rate(activity, 5, 4, 3);
        ((TextView) activity.findViewById(R.id.content)).setText("很舒服");
        activity.findViewById(R.id.evaluate_submit).performClick();
        // Submission is asynchronous, so the success toast marks that the server has stored the
        // review.
        waitUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject review = server.data.getAsJsonArray("appraises").get(0).getAsJsonObject();
        assertEquals("2025121700007", review.get("orderNo").getAsString());
        assertEquals("20012", review.get("skuId").getAsString());
        assertEquals(5, review.get("descriptionStar").getAsInt());
        assertEquals(4, review.get("serviceStar").getAsInt());
        assertEquals(3, review.get("deliveryStar").getAsInt());
        assertEquals("很舒服", review.get("content").getAsString());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), download(review.get("pics").getAsString()));
        // After success the form routes to the details screen for the same sku and order, and
        // finishes itself.
        Intent details = routed();
        assertEquals(EvaluateDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(20012L, details.getLongExtra("SkuId", 0));
        assertEquals("2025121700007", details.getStringExtra("OrderNo"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachMissingRatingToastsAndADeletedPictureIsNotSent() throws Exception {
        EvaluatePhotosActivity activity = form(tobeReviewIntent("纯棉短袖T恤"));
        pickPicture(activity, picture());
        // Cancelling the picked picture with confirmation removes it, so the submitted review
        // later stores pics as JSON null.
        activity.findViewById(R.id.evaluate_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.norsarix.utils.R.id.yes).performClick();
        String[] toasts = {"描述相符请打分", "服务态度请打分", "发货速度请打分"};
        // Trace: at i=0, submit with no ratings gives the first toast and then one bar is rated.
        // At i=1 the second toast appears and two bars are rated. At i=2 the third appears and all
        // three are rated. Arrays.copyOf(..., i + 1) supplies 1, 2, then 3 values.
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.evaluate_submit).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            rate(activity, Arrays.copyOf(new int[]{4, 4, 4}, i + 1));
        }
        // None of the refused submits reached the comment endpoint.
        assertNull(server.last("/goods/v1/uni02/comment"));
        activity.findViewById(R.id.evaluate_submit).performClick();
        waitUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.data.getAsJsonArray("appraises").get(0).getAsJsonObject().get("pics").isJsonNull());
    }

    @Test
    public void aPictureThatCannotBeUploadedIsNotKept() throws Exception {
        // With the callback failing, the pick toasts the failure and the add-picture area stays
        // visible, so no picture was kept.
        server.on("POST", "/message/v1/oss/callback", call -> {
            throw new ShopServer.ApiError(500, "busy");
        });
        EvaluatePhotosActivity activity = form(tobeReviewIntent("纯棉短袖T恤"));
        pickPicture(activity, picture());
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.evaluate_addRl).getVisibility());

        server.on("GET", "/message/v1/oss/signature/sts", call -> {
            throw new ShopServer.ApiError(500, "busy");
        });
        // Requests are cleared so last() sees only the new screen's signature request. This screen
        // is built directly, not through form, because ossReady would never become true once the
        // endpoint fails.
        server.requests.clear();
        EvaluatePhotosActivity refused = Robolectric.buildActivity(EvaluatePhotosActivity.class, tobeReviewIntent("纯棉短袖T恤")).setup().get();
        waitUntil(() -> server.last("/message/v1/oss/signature/sts") != null);
        pickPicture(refused, picture());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.evaluate_addRl).getVisibility());
        // Without credentials a pick leaves path null and the add area visible.
        assertNull(refused.path);
    }

    @Test
    public void detailsEditKeepsPictureAndAnonymity() {
        // The seeded review is anonymous. Details shows its content and the description rating 4
        // on evaluate_details_rb.
        seedReview(1);
        EvaluateDetailsActivity details = Robolectric.buildActivity(EvaluateDetailsActivity.class,
                new Intent().putExtra("OrderNo", "2025121700007").putExtra("SkuId", 20012L)).setup().get();
        TextView comments = details.findViewById(R.id.evaluate_details_comments);
        waitUntil(() -> comments.getText().toString().equals("很舒服"));
        assertEquals(4f, ((RatingBar) details.findViewById(R.id.evaluate_details_rb)).getRating(), 0f);
        // Confirming the update finishes details and routes to the form with SpuId 2001 and SkuId
        // 20012.
        details.findViewById(R.id.evaluate_details_update).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.norsarix.utils.R.id.yes).performClick();
        assertTrue(details.isFinishing());
        Intent edit = routed();
        assertEquals(2001L, edit.getLongExtra("SpuId", 0));
        assertEquals(20012L, edit.getLongExtra("SkuId", 0));

        EvaluatePhotosActivity form = form(edit);
        // The form comes back with anonymity pre-checked. Only the ratings change, yet the update
        // keeps the original picture and isAnonymity 1, sets isUpdate 1, and routes back to
        // details for the sku.
        assertTrue(((CheckBox) form.findViewById(R.id.evaluate_checkBox)).isChecked());
        rate(form, 2, 2, 2);
        form.findViewById(R.id.evaluate_submit).performClick();
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject review = server.data.getAsJsonArray("appraises").get(0).getAsJsonObject();
        assertEquals(1, review.get("isUpdate").getAsInt());
        assertEquals(2, review.get("descriptionStar").getAsInt());
        assertEquals(PIC, review.get("pics").getAsString());
        assertEquals(1, review.get("isAnonymity").getAsInt());
        assertEquals(20012L, routed().getLongExtra("SkuId", 0));
    }

    @Test
    public void detailsDeleteRemovesTheReview() {
        seedReview(0);
        EvaluateDetailsActivity details = Robolectric.buildActivity(EvaluateDetailsActivity.class,
                new Intent().putExtra("OrderNo", "2025121700007").putExtra("SkuId", 20012L)).setup().get();
        waitUntil(() -> ((TextView) details.findViewById(R.id.evaluate_details_comments)).getText().length() > 0);
        // A confirmed delete marks the stored review deleted rather than removing it, and details
        // finishes.
        details.findViewById(R.id.evaluate_details_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.norsarix.utils.R.id.yes).performClick();
        waitUntil(details::isFinishing);
        assertTrue(server.data.getAsJsonArray("appraises").get(0).getAsJsonObject().get("deleted").getAsBoolean());
    }

    @Test
    public void reviewedListSwitchesAnonymityAndDeletes() {
        seedReview(0);
        EvaluationCenterActivity center = Robolectric.buildActivity(EvaluationCenterActivity.class).setup().get();
        RecyclerView reviewed = (RecyclerView) all(center, R.id.evaluated_rv).get(0);
        // Waits until the adapter holds exactly the one seeded review.
        waitUntil(() -> reviewed.getAdapter() != null && reviewed.getAdapter().getItemCount() == 1);
        tapRow(reviewed, 0);
        View row = reviewed.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(1080, row.getWidth());
        assertEquals("未匿名", ((TextView) row.findViewById(R.id.evaluated_is_anonymity)).getText().toString());
        row.findViewById(R.id.evaluated_dialog).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's anonymity item sets isAnonymity to 1 on the server. The row label is then
        // polled until it reflects the change.
        popup.getContentView().findViewById(R.id.evaluated_pop_anonymity).performClick();
        waitUntil(() -> server.data.getAsJsonArray("appraises").get(0).getAsJsonObject().get("isAnonymity").getAsInt() == 1);
        waitUntil(() -> {
            // The row is tapped on each poll before its holder is read, since the list reloads
            // after the change.
            tapRow(reviewed, 0);
            return "已匿名".equals(((TextView) reviewed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.evaluated_is_anonymity)).getText().toString());
        });

        reviewed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.evaluated_dialog).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.evaluated_pop_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // After confirmation the review stays in the list, with its time text replaced by the
        // deleted message, while the server marks it deleted.
        confirm.findViewById(com.norsarix.utils.R.id.yes).performClick();
        waitUntil(() -> {
            tapRow(reviewed, 0);
            return "此评论已删除".equals(((TextView) reviewed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.evaluated_time)).getText().toString());
        });
        assertTrue(server.data.getAsJsonArray("appraises").get(0).getAsJsonObject().get("deleted").getAsBoolean());
    }
}

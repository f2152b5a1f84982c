/*
 * Robolectric tests for the store page of merchant 3001. They cover its header and rendered
 * components, the search and back buttons, pages whose component styles lack some fields,
 * collecting and uncollecting the store as a guest and as a signed-in user, and copying the share
 * link. The store helper opens the page and waits for its data before any test reads it.
 */
package com.norsarix.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.norsarix.home.view.activity.GoodsSearchActivity;
import com.norsarix.home.view.activity.StoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A store's page, opened as the goods details open it.
 */
public class StoreActivityTest extends HomeTestSupport {

    /**
     * Opens merchant 3001 and waits until the store name is filled and store_all holds eight
     * children. The tests treat that point as the components being rendered.
     */
    private StoreActivity store() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("merchantId", "3001");
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        waitUntil(() -> text(activity.getWindow().getDecorView(), R.id.shop_collection_name).length() > 0
                && ((LinearLayout) activity.findViewById(R.id.store_all)).getChildCount() == 8);
        return activity;
    }

    @Test
    public void storeShowsItsHeaderAndComponents() {
        StoreActivity activity = store();
        View root = activity.getWindow().getDecorView();
        assertEquals("智选自营店", text(root, R.id.shop_collection_name));
        assertEquals("128人收藏", text(root, R.id.shop_collection_num));
        assertEquals("4.8分", text(root, R.id.store_recommend_to_starNum));
        // withText throws when no view shows the heading, so this line is an assertion.
        withText(activity.findViewById(R.id.store_all), "店铺热卖");
        // The search button passes the store's merchant id on to the search page.
        activity.findViewById(R.id.store_to_search).performClick();
        Intent search = started(activity);
        assertEquals(GoodsSearchActivity.class.getName(), target(search));
        assertEquals("3001", search.getStringExtra("merchantId"));
        activity.findViewById(R.id.store_recommend_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleWithoutMoreColourAndPictureWithoutJumpStillShow() {
        // Edits the server's data before the page opens: component 5 loses styles.moreColor and
        // component 7 loses imageValue.jumpPath. The store must still render.
        com.google.gson.JsonArray components = server.data.getAsJsonObject("storePages").getAsJsonObject("3001").getAsJsonObject("pages").getAsJsonArray("componentList");
        components.get(5).getAsJsonObject().getAsJsonObject("styles").remove("moreColor");
        components.get(7).getAsJsonObject().getAsJsonObject("imageValue").remove("jumpPath");
        StoreActivity activity = store();
        withText(activity.findViewById(R.id.store_all), "店铺热卖");
    }

    @Test
    public void userCollectsTheStoreAndGuestGoesToLogin() {
        StoreActivity guest = store();
        // When not signed in, collecting sends the user to the login screen.
        guest.findViewById(R.id.shop_collection_ll).performClick();
        assertTrue(wentToLogin(guest));
        signIn();
        StoreActivity activity = store();
        activity.findViewById(R.id.shop_collection_ll).performClick();
        // Collecting raises the count from 128 to 129 and stores a record with the user's id on
        // the server. Tapping again removes that record.
        waitUntil(() -> "已收藏".equals(text(activity.getWindow().getDecorView(), R.id.shop_collection_tv)));
        assertEquals("129人收藏", text(activity.getWindow().getDecorView(), R.id.shop_collection_num));
        assertEquals("10001", server.data.getAsJsonArray("merchantCollects").get(0).getAsJsonObject().get("userId").getAsString());
        activity.findViewById(R.id.shop_collection_ll).performClick();
        waitUntil(() -> "收藏".equals(text(activity.getWindow().getDecorView(), R.id.shop_collection_tv)));
        assertEquals(0, server.data.getAsJsonArray("merchantCollects").size());
    }

    @Test
    public void storeShareCopiesItsLink() {
        StoreActivity activity = store();
        activity.findViewById(R.id.store_recommend_to_share).performClick();
        // The share button opens a popup. Its copy entry is tapped and the copy toast is expected.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.share_to_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}

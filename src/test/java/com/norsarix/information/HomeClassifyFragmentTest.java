/*
 * Robolectric test that hosts the classify fragment in a plain activity and waits for its single
 * catalog tab and its child list. It then taps the second child and checks that the goods-list
 * intent carries catalog 52 and its name.
 */
package com.norsarix.information;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavo.czlx.BackendTest;
import com.norsarix.information.view.fragment.HomeClassifyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeClassifyFragmentTest extends BackendTest {

    @Test
    public void aCatalogsChildOpensItsGoodsList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeClassifyFragment()).commitNow();
        LinearLayout catalogs = activity.findViewById(R.id.linear_classification);
        RecyclerView children = activity.findViewById(R.id.classification_recycler);
        waitUntil(() -> catalogs.getChildCount() == 1 && children.getAdapter() != null);
        assertEquals("精选好物", ((TextView) catalogs.getChildAt(0)).getText().toString());
        // Measuring and laying out at 900 by 1600 makes the RecyclerView create holders, so
        // position 1 has a view to tap.
        children.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        children.layout(0, 0, 900, 1600);
        assertEquals(3, children.getAdapter().getItemCount());

        children.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The start is read from the activity's shadow, not the application's.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.norsarix.home.view.activity.Uni02ClassificationListActivity", list.getComponent().getClassName());
        assertEquals("52", list.getStringExtra("catalogId"));
        assertEquals("家居", list.getStringExtra("name"));
    }
}

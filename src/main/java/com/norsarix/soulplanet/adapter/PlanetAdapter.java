package com.norsarix.soulplanet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the tags of a SoulPlanetsView: how many, and the view of each.
 */
public abstract class PlanetAdapter {
    private Runnable onChanged;

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    /**
     * Makes the planet take its tags again.
     */
    public void notifyDataSetChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }

    public void setOnDataSetChangeListener(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}

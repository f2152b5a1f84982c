/*
 * A rounded-corners Glide transformation with a fixed radius.
 */
package com.norsarix.utils;

import android.content.res.Resources;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Rounds the picture's corners by 4 dp.
 */
public class GlideRoundTransform extends RoundedCornersTransformation {

    /**
     * The radius is 4 dp in pixels at the system density, rounded, e.g. 12 px at density 3; the
     * second argument sets a margin of 0.
     */
    public GlideRoundTransform() {
        super((int) (4 * Resources.getSystem().getDisplayMetrics().density + 0.5f), 0);
    }
}

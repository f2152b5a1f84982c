package com.norsarix.utils;

import android.graphics.Color;

public class ColorUtils {

    /**
     * Splits a colour into {alpha, red, green, blue}, each 0..255, for Color.argb. Takes
     * "rgba(r,g,b,a)" with a from 0 to 1 (or "rgb(r,g,b)"), or a "#" colour.
     */
    public static int[] getIntArgb(String color) {
        String text = color.trim();
        if (text.startsWith("#")) {
            int c = Color.parseColor(text);
            return new int[]{Color.alpha(c), Color.red(c), Color.green(c), Color.blue(c)};
        }
        String[] parts = text.substring(text.indexOf('(') + 1, text.indexOf(')')).split(",");
        int alpha = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
        return new int[]{alpha, Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim())};
    }
}

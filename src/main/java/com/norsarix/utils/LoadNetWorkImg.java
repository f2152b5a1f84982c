package com.norsarix.utils;

import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.net.URL;

public class LoadNetWorkImg {

    /**
     * Downloads a picture on the calling thread; null when it cannot be had.
     */
    public static Drawable loadImageFromNetworkPng(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return Drawable.createFromStream(in, "image.png");
        } catch (Exception e) {
            return null;
        }
    }
}

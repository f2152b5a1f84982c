/*
 * Stand-in for FlutterBoost, which no registry here serves and which needs a Flutter engine: it
 * has no Flutter pages, so it records the routes it was asked to open, with their arguments.
 */
package com.idlefish.flutterboost;

import java.util.ArrayList;
import java.util.List;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();
    public final List<FlutterBoostRouteOptions> opened = new ArrayList<>();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void open(FlutterBoostRouteOptions options) {
        opened.add(options);
    }
}

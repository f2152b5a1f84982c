/*
 * Routes a navigation request by its type string. 'link' opens /web/WebActivity through ARouter
 * with value as its url. 'goods' and 'catalog' start an activity named by its class, passing value
 * as the id extra, and 'custom' hands value to ARouter as a route path. Any other type shows a
 * toast. The two toJump overloads differ only in that the four-argument one also passes name to
 * the web page.
 */
package com.norsarix.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;

public class JumpUtils {
    /**
     * A null type throws a NullPointerException, because a switch on a String calls hashCode on
     * it.
     */
    public static void toJump(Context context, String type, String value) {
        switch (type) {
            case "link":
                toLink(value);
                break;
            case "goods":
                toGoods(context, value);
                break;
            case "catalog":
                toCatalog(context, value);
                break;
            case "custom":
                toCustom(context, value);
                break;
            default:
                Toast.makeText(context, "Type类型错误", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public static void toJump(Context context, String type, String value, String name) {
        switch (type) {
            case "link":
                toLink(value, name);
                break;
            case "goods":
                toGoods(context, value);
                break;
            case "catalog":
                toCatalog(context, value);
                break;
            case "custom":
                toCustom(context, value);
                break;
            default:
                Toast.makeText(context, "Type类型错误", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * A ComponentName built from a Context takes that context's package name, so the named
     * activity must be declared in this app. The intent carries both the explicit component and
     * ACTION_VIEW.
     */
    private static void toCatalog(Context context, String value) {
        String path = "com.norsarix.home.view.activity.Uni02ClassificationActivity";
        ComponentName componentName = new ComponentName(context, path);
        Intent intent = new Intent();
        intent.putExtra("id", value);
        intent.setComponent(componentName);
        intent.setAction(Intent.ACTION_VIEW);
        context.startActivity(intent);
    }

    private static void toGoods(Context context, String value) {
        String path = "com.norsarix.home.view.activity.GoodsDetailsActivity";
        ComponentName componentName = new ComponentName(context, path);
        Intent intent = new Intent();
        intent.putExtra("id", value);
        intent.setComponent(componentName);
        intent.setAction(Intent.ACTION_VIEW);
        context.startActivity(intent);
    }

    /**
     * Only a value that contains a slash is passed to ARouter as a path; any other value is logged
     * and ignored. A null value throws at contains.
     */
    private static void toCustom(Context con, String value) {
        Log.i("toCustom", "toCustom: " + value);
        if (value.contains("/")) {
            ARouter.getInstance().build(value).navigation();
        }

    }

    private static void toLink(String value) {
        ARouter.getInstance().build("/web/WebActivity").withString("url", value).navigation();
    }

    /**
     * The page receives the title under the 'name' key and the address under the 'url' key.
     */
    private static void toLink(String value, String name) {
        ARouter.getInstance().build("/web/WebActivity").withString("name", name).withString("url", value).navigation();
    }
}

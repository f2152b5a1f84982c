/*
 * Builds the agreement line of the login screens as one spannable text: the ServiceArticle string,
 * then two clickable titles joined by "和". Each title's span paints it in the theme colour without
 * an underline. On a tap, the span routes through ARouter to the web activity, passing an
 * agreement page URL and a title made from the saved mall name. The constructor only stores its
 * arguments, and nothing is shown until useAgrement() runs.
 */
package com.norsarix.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.mvp.api.ApiAppId;

/**
 * The agreement line of the login screens: "我已阅读并同意《用户协议》和《隐私政策》", the two titles
 * in the theme colour and opening the mall's agreement pages in the web page.
 */
public class VerifyRegisterAgrementView {
    private final Context context;
    private final TextView textView;
    private final String topicColor;

    public VerifyRegisterAgrementView(Context context, TextView textView, String topicColor) {
        this.context = context;
        this.textView = textView;
        this.topicColor = topicColor;
    }

    public void useAgrement() {
        SpannableStringBuilder text = new SpannableStringBuilder(context.getString(R.string.ServiceArticle));
        // The page key, "user" or "privacy", becomes the last path segment of the agreement URL.
        // The name is appended to the saved mall name to form the web page's title.
        link(text, context.getString(R.string.Agreement), "user", "用户协议");
        text.append("和");
        link(text, context.getString(R.string.PrivacyStatement), "privacy", "隐私协议");
        textView.setText(text);
        // Without LinkMovementMethod the ClickableSpans never get taps; the transparent highlight
        // colour hides the press background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private void link(SpannableStringBuilder text, String title, String page, String name) {
        // The span runs from the length before the append to the length after it, so it covers
        // exactly the title; the preceding text and the later "和" stay plain.
        int start = text.length();
        text.append(title);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The host is chosen when the user taps, not when the text is built, so the
                // current value of SaaSUtils.ON_LINE decides it.
                String host = SaaSUtils.ON_LINE ? "https://static.mall.example" : "http://test-static.mall.example";
                ARouter.getInstance().build("/web/WebActivity")
                        .withString("url", host + "/pages/agreement/" + page + "?appId=" + ApiAppId.AppId)
                        .withString("name", SharedPreferencesUtils.sharedPreferencesGetString("mallName", "") + name)
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // topicColor is parsed on every draw, and Color.parseColor throws
                // IllegalArgumentException for a string that is not a colour such as "#002FA7".
                ds.setColor(Color.parseColor(topicColor));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

/*
 * Shows a web page inside the app: the intent's "url" extra is loaded into a ProgressWebView with
 * JavaScript and DOM storage on, and the "name" extra becomes the header title. The back arrow and
 * the system back key share one path, which steps back through the page's own history before
 * closing the screen.
 */
package com.norsarix.home.view.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.norsarix.home.R;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.ProgressWebView;
import com.norsarix.utils.StatusBarUtils;

/**
 * A web page (/web/WebActivity): loads extra "url" in a ProgressWebView, titled by extra "name".
 */
public class WebActivity extends BaseMvpActivity {
    private ProgressWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarMode(this, true, R.color.uc_item_selected);
        ImageView back = findViewById(R.id.webview_back);
        TextView name = findViewById(R.id.webview_name);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        back.setOnClickListener(v -> onBackPressed());
        // With no "name" extra the title keeps the layout's text, and with no "url" extra nothing
        // is loaded.
        if (getIntent().getStringExtra("name") != null) {
            name.setText(getIntent().getStringExtra("name"));
        }
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

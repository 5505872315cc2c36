package com.calsalia.zaoban.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.WebActivityBean;
import com.xuyan.base.util.StringTools;

/**
 * Web page screen: loads the url of the WebActivityBean passed under "KEY_SERIALIZABLE" (banner
 * links). The bean's title is the screen title; without one, the page's own title is shown.
 */
@Route(path = "/activity/WebActivity")
public class WebActivity extends BaseActivity {

    private WebView webView;
    private WebActivityBean bean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        bean = (WebActivityBean) getIntent().getSerializableExtra("KEY_SERIALIZABLE");
        webView = findViewById(R.id.web_view);
        setTitle(bean != null && StringTools.isNotEmpty(bean.getTitle()) ? bean.getTitle() : "");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this screen, not in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (bean == null || StringTools.isEmpty(bean.getTitle())) {
                    setTitle(title);
                }
            }
        });

        if (bean != null && StringTools.isNotEmpty(bean.getUrl())) {
            webView.loadUrl(bean.getUrl());
        } else {
            toast(getString(R.string.s_url_err));
        }
    }

    @Override
    protected void regUIEvent() {

    }

    /**
     * Back steps through the page history first, then closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}

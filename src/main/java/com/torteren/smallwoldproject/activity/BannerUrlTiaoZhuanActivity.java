/*
 * Builds the WebView in code during initView and adds it to ll_webView from the layout. The view
 * is kept in a field so both back paths and onDestroy can reach it, and the page's title replaces
 * the title bar text once it is received.
 */
package com.torteren.smallwoldproject.activity;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;

/**
 * 轮播图跳转网页
 * Shows the page of a banner of type 2 (extra "url") in a WebView placed in ll_webView. Links
 * open inside the same view; back goes back through them before it closes the screen.
 */
public class BannerUrlTiaoZhuanActivity extends BaseActivity {
    @BindView(R.id.ll_webView)
    LinearLayout ll_webView;

    /**
     * Null before initView and after onDestroy; every method that uses it checks for null first.
     */
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_url_tiao_zhuan;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Final so that the chrome client below can set the title; it is null if the layout has no
        // tv_title, and the title callback checks for that.
        final TextView tv_title = (TextView) findViewById(R.id.tv_title);
        webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title replaces the placeholder once it is known.
                if (tv_title != null && title != null) {
                    tv_title.setText(title);
                }
            }
        });
        ll_webView.addView(webView);
        String url = getIntent().getStringExtra("url");
        // With no "url" extra, nothing loads and the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.rl_back)
    public void rl_back() {
        // The on-screen back button steps back through the page history and closes the screen only
        // when there is none left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the hardware back key while the page has history; otherwise the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Removed from its parent first because destroy() is meant for a WebView that is
            // already out of the view tree; the field is then cleared so later back handling sees
            // null.
            ll_webView.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}

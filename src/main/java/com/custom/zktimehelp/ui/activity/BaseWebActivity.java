/*
 * Hosts a web page in a full-screen container. initParam() reads the "url" and "title" intent
 * extras. initData() builds agentWeb around binding.webContainer with the two client fields, loads
 * url, then tunes the resulting WebView through setupWebView(). Key presses, pause, resume and
 * destroy are forwarded to agentWeb, so it must exist before any of them arrive.
 */
package com.custom.zktimehelp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.ActivityBaseWebBinding;

import l4.b1_2;
import l4.c_2;
import l4.l_2;
import l4.s0_2;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 基类WebActivity
 */
public class BaseWebActivity extends BaseActivity {
    public ActivityBaseWebBinding binding;
    /**
     * Created in initData(); every lifecycle and key override below dereferences it without a null
     * check.
     */
    public c_2 agentWeb;
    public String url;
    public String title;


    /**
     * Does nothing when webView is null. Applies the same webViewClient that was given to the
     * builder in initData(), then JavaScript, DOM storage, file access, database and text-zoom settings.
     */
    public  void setupWebView(WebView webView) {
        if (webView != null) {
            webView.setWebViewClient(webViewClient);
            //支持javascript
            webView.getSettings().setJavaScriptEnabled(true);
            // Wide viewport together with overview mode lets a page's viewport setting take
            // effect, then zooms out so the whole page width fits the screen.
            webView.getSettings().setUseWideViewPort(true);
            //设置加载进来的页面自适应手机屏幕
            webView.getSettings().setLoadWithOverviewMode(true);
            // Text zoom is a percentage, so 130 renders text 30% larger than the page specifies.
            webView.getSettings().setTextZoom(130);
            // 启用DOM存储
            webView.getSettings().setDomStorageEnabled(true);
            // 启用本地访问
            webView.getSettings().setAllowFileAccess(true);
            String appCachePath = getApplication().getCacheDir().getAbsolutePath();
            // 启用数据库
            webView.getSettings().setDatabaseEnabled(true);
            //监听回退键
            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the press (ACTION_DOWN) of Back is routed, so one back press causes a
                    // single agentWeb.c() call; its result decides whether the key counts as
                    // consumed.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        return agentWeb.c();
                    }

                    // Any other key returns false so the view's normal key handling continues.
                    return false;
                }
            });
        }
    }

    /**
     * Field initializers run at construction, so this client already exists when initData() hands it to
     * the builder and when setupWebView() runs.
     */
    public b1_2 webViewClient = new b1_2() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }


    };

    public s0_2 webChromeClient = new s0_2() {
        @Override
        public void onReceivedTitle(WebView view, String strTitle) {
            // The received page title is only passed to super; the title bar keeps the text from
            // the "title" extra.
            super.onReceivedTitle(view, strTitle);
        }
    };


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_base_web;
    }


    @Override
    public void initData() {
        // Rebinds the base class's dataBinding root to get the typed ActivityBaseWebBinding, which
        // exposes webContainer.
        binding = DataBindingUtil.bind(dataBinding.getRoot());
        // url must already be set when it reaches the final b(url) call. It comes from the "url"
        // extra read in initParam(). The two -1 layout arguments are MATCH_PARENT, so the page fills
        // webContainer.
        agentWeb = c_2.A(this)
                .n0(binding.webContainer, new FrameLayout.LayoutParams(-1, -1))
                .c().o(webChromeClient)
                .r(webViewClient)
                .j(R.layout.agentweb_error_page, -1)
                .n(c_2.g_2.STRICT_CHECK)
                .l(l_2.d_2.ASK)
                .f()
                .e()
                .c()
                .b(url);

        // The WebView only exists once the builder chain above has run, so setupWebView() must
        // stay after it.
        WebView webView = agentWeb.t().getWebView();
        setupWebView(webView);

    }


    @Override
    public void initParam() {
        super.initParam();

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // agentWeb.x() sees the key first; only when it returns false does the activity's default
        // key handling run.
        if (agentWeb.x(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        // agentWeb.u() is notified before super on pause and resume, but after super on destroy.
        agentWeb.u().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.u().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        agentWeb.u().onDestroy();

    }

    @Override
    public void initTitle(TextView title) {

        title.setText(this.title);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        // Only logs the request and result codes; any handling is left to super.
        Log.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int getWindowBackgroundRes() {
        return R.color.bg_grey;
    }


}

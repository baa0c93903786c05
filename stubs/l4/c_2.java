// Stand-in for the AgentWeb web-view wrapper, which is not served: a plain WebView in the given container.
package l4;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Wraps one WebView added to the caller's container. t() and u() return the wrapper itself: it
 * hands out the WebView and forwards the lifecycle calls to it.
 */
public class c_2 {

    /** Security type. No JavaScript interface is ever added, so there is nothing to check. */
    public enum g_2 { STRICT_CHECK }

    private final WebView webView;
    private final ViewGroup parent;
    private View errorView;
    private String failedUrl;

    public static Builder A(Activity activity) {
        return new Builder(activity);
    }

    private c_2(Builder builder) {
        parent = builder.parent;
        webView = new WebView(builder.activity);
        parent.addView(webView, builder.params);
        webView.setWebChromeClient(builder.chromeClient);
        if (builder.client != null) {
            builder.client.web = this;
            builder.client.interceptUnknownUrl = builder.interceptUnknownUrl;
            webView.setWebViewClient(builder.client);
        }
        if (builder.errorLayout != 0) {
            errorView = LayoutInflater.from(builder.activity).inflate(builder.errorLayout, parent, false);
            errorView.setVisibility(View.GONE);
            // The caller passes -1 as the reload view id: a tap anywhere on the error view reloads.
            errorView.setOnClickListener(v -> {
                failedUrl = null;
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
            parent.addView(errorView);
        }
    }

    /** Called by b1_2 when the main frame of url failed to load. */
    void onMainFrameError(String url) {
        failedUrl = url;
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /** Called by b1_2; the error view stays only over the page that failed. */
    void onPageFinished(String url) {
        if (errorView != null && !url.equals(failedUrl)) {
            errorView.setVisibility(View.GONE);
        }
    }

    public c_2 t() {
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean c() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean x(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && c();
    }

    public c_2 u() {
        return this;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        parent.removeView(webView);
        webView.destroy();
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private s0_2 chromeClient;
        private b1_2 client;
        private int errorLayout;
        private boolean interceptUnknownUrl;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder n0(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** Default progress indicator: not drawn by this stand-in. */
        public Builder c() {
            return this;
        }

        public Builder o(s0_2 chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        public Builder r(b1_2 client) {
            this.client = client;
            return this;
        }

        public Builder j(int errorLayout, int reloadViewId) {
            // reloadViewId is ignored, so the whole error view reloads on a tap whatever id is
            // given, whereas AgentWeb reloads from that child view and uses the whole view only
            // for -1.
            this.errorLayout = errorLayout;
            return this;
        }

        public Builder n(g_2 securityType) {
            return this;
        }

        /** How to open links to other apps: not acted on by this stand-in (see f()). */
        public Builder l(l_2.d_2 openOtherPageWays) {
            return this;
        }

        /** Links whose scheme is not http or https are not loaded in the page. */
        public Builder f() {
            interceptUnknownUrl = true;
            return this;
        }

        public Ready e() {
            return new Ready(new c_2(this));
        }
    }

    public static class Ready {
        private final c_2 web;

        Ready(c_2 web) {
            this.web = web;
        }

        public Ready c() {
            return this;
        }

        public c_2 b(String url) {
            web.webView.loadUrl(url);
            return web;
        }
    }
}

// Stand-in for AgentWeb's WebViewClient base, which is not served: reports main-frame errors to c_2.
package l4;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class b1_2 extends WebViewClient {
    c_2 web;
    boolean interceptUnknownUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        // Such links are dropped outright, never handed to another app as AgentWeb's ASK way would
        // offer.
        return interceptUnknownUrl && !"http".equals(scheme) && !"https".equals(scheme);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame() && web != null) {
            web.onMainFrameError(request.getUrl().toString());
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (web != null) {
            web.onPageFinished(url);
        }
    }
}

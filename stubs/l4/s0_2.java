// Stand-in for AgentWeb's WebChromeClient base, which is not served: the plain android.webkit one.
package l4;

import android.webkit.WebChromeClient;

public class s0_2 extends WebChromeClient {
}

// Stand-in for the renamed CSJ ad SDK's ad manager, which is not served.
package j0;

import android.content.Context;

public class x {
    public y createAdNative(Context context) {
        return new y(context);
    }
}

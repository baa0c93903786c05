// Stand-in for the renamed CSJ ad SDK's entry class, which is not served: it starts, and every
// ad request ends in its error callback.
package j0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class z {
    /**
     * Set only by tests. When true, ad loads deliver an ad that can be shown; by default every
     * load ends in its error callback.
     */
    public static boolean fill;
    /** Set only by tests. With fill, native and banner loads deliver an empty list, as the SDK may. */
    public static boolean emptyFill;
    /** The config given to d(); i() replaces its data (the personalised-ads setting). */
    public static s_2 config;
    static final int NO_AD = 20001;
    static final String NO_AD_MSG = "no ad";
    private static final x manager = new x();

    public interface a_2 {
        void a();

        void b(int code, String msg);
    }

    public static void d(Context context, s_2 c) {
        config = c;
    }

    /** Succeeds on the main looper once d() has run, else fails. */
    public static void h(a_2 callback) {
        post(config != null ? callback::a : () -> callback.b(-1, "init not called"));
    }

    public static x a() {
        return manager;
    }

    public static void i(s_2 c) {
        if (config != null) {
            config.data = c.data;
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

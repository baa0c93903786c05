// Stand-in for the renamed CSJ ad SDK's splash ad, which is not served.
package j0;

import android.view.ViewGroup;

public class f_2 {
    private a_2 listener;

    public interface a_2 {
        void a(f_2 ad, int closeType);

        void b(f_2 ad);

        void c(f_2 ad);
    }

    public void setSplashAdListener(a_2 listener) {
        this.listener = listener;
    }

    /** Shows the ad, which closes when its countdown is over (close type 2). */
    public void showSplashView(ViewGroup container) {
        a_2 l = listener;
        z.post(() -> {
            l.b(this);
            l.a(this, 2);
        });
    }

    public z0.c_2 getMediationManager() {
        return null;
    }
}

// Stand-in for the renamed CSJ ad SDK's full-screen video ad, which is not served.
package j0;

import android.app.Activity;

public class i0_2 {
    private a_2 listener;

    public interface a_2 {
        void a();

        void b();

        void c();

        void d();

        void onVideoComplete();
    }

    public void setFullScreenVideoAdInteractionListener(a_2 listener) {
        this.listener = listener;
    }

    /** Shows the ad, which plays to its end and is then closed. */
    public void showFullScreenVideoAd(Activity activity) {
        a_2 l = listener;
        z.post(() -> {
            l.a();
            l.onVideoComplete();
            l.c();
        });
    }

    public z0.c_2 getMediationManager() {
        return null;
    }
}

// Stand-in for the renamed CSJ ad SDK's ad loader, which is not served: every load ends in its
// error callback on the main looper unless a test sets z.fill.
package j0;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class y {
    private final Context context;

    public interface f_2 {
        void a(int code, String message);

        void b(List<p0_2> ads);
    }

    public interface d_2 {
        void a(int code, String message);

        void b(i0_2 ad);

        void c(i0_2 ad);

        void d();
    }

    public interface a_2 {
        void a(j0.f_2 ad, j0.d_2 error);

        void b(j0.f_2 ad);

        void c(j0.d_2 error);

        void d(j0.f_2 ad);
    }

    public interface g_2 {
        void a(int code, String message);

        void b(r0_2 ad);

        void c(r0_2 ad);

        void d();
    }

    y(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(b_2 slot, f_2 listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(b_2 slot, f_2 listener) {
        z.post(z.fill ? () -> listener.b(z.emptyFill ? Collections.emptyList()
                : Collections.singletonList(new p0_2(context, slot.width, slot.height)))
                : () -> listener.a(z.NO_AD, z.NO_AD_MSG));
    }

    public void loadFullScreenVideoAd(b_2 slot, d_2 listener) {
        z.post(z.fill ? () -> {
            i0_2 ad = new i0_2();
            listener.b(ad);
            listener.d();
            listener.c(ad);
        } : () -> listener.a(z.NO_AD, z.NO_AD_MSG));
    }

    /** The answer comes at once, so the timeout never runs out. */
    public void loadSplashAd(b_2 slot, a_2 listener, int timeout) {
        z.post(z.fill ? () -> {
            j0.f_2 ad = new j0.f_2();
            listener.d(ad);
            listener.b(ad);
        } : () -> listener.c(new j0.d_2()));
    }

    public void loadRewardVideoAd(b_2 slot, g_2 listener) {
        z.post(z.fill ? () -> {
            r0_2 ad = new r0_2(slot.mediation);
            listener.c(ad);
            listener.d();
            listener.b(ad);
        } : () -> listener.a(z.NO_AD, z.NO_AD_MSG));
    }
}

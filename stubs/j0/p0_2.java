// Stand-in for the renamed CSJ ad SDK's express (native or banner) ad, which is not served: a
// plain view that reports its render and show.
package j0;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class p0_2 {
    private final View view;
    private final int width;
    private final int height;
    private b_2 listener;

    public interface b_2 {
        void b(View view, String message, int code);

        void c(View view, int type);

        void d(View view, float width, float height);

        void e(View view, int type);
    }

    p0_2(Context context, int width, int height) {
        view = new View(context);
        this.width = width;
        this.height = height;
    }

    public void setExpressInteractionListener(b_2 listener) {
        this.listener = listener;
    }

    /** The stand-in's view has no dislike button, so the callback is never called. */
    public void setDislikeCallback(Activity activity, u_2.a_2 callback) {
    }

    public View getExpressAdView() {
        return view;
    }

    /** Renders at the slot's size, then reports the show. */
    public void render() {
        b_2 l = listener;
        z.post(() -> {
            l.d(view, width, height);
            l.e(view, 1);
        });
    }

    public void destroy() {
        listener = null;
    }

    public z0.c_2 getMediationManager() {
        return null;
    }
}

// Stand-in for the renamed CSJ ad SDK's reward video ad, which is not served.
package j0;

import android.app.Activity;
import android.os.Bundle;

public class r0_2 {
    private final l0.j_2 reward;
    private a_2 listener;

    public interface a_2 {
        void a();

        void b();

        void c();

        void d();

        void e();

        void f(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void g(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onVideoComplete();
    }

    r0_2(l0.j_2 reward) {
        this.reward = reward;
    }

    public void setRewardAdInteractionListener(a_2 listener) {
        this.listener = listener;
    }

    /**
     * Shows the ad, which plays to its end, grants the slot's reward (arrived, then verified) and
     * is then closed.
     */
    public void showRewardVideoAd(Activity activity) {
        a_2 l = listener;
        z.post(() -> {
            l.a();
            l.onVideoComplete();
            l.f(true, 0, new Bundle());
            l.g(true, reward.rewardAmount, reward.rewardName, 0, null);
            l.c();
        });
    }

    public z0.c_2 getMediationManager() {
        return null;
    }
}

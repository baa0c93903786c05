// Stand-in for the renamed CSJ ad SDK's mediation slot, which is not served. It keeps the reward
// that a reward ad grants; the other settings change nothing in the stand-in.
package l0;

public class j_2 {
    public String rewardName;
    public int rewardAmount;

    public static class b_2 {
        private final j_2 slot = new j_2();

        public b_2 g(boolean value) {
            return this;
        }

        public b_2 d(String key, Object value) {
            return this;
        }

        public b_2 i(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public b_2 h(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public j_2 a() {
            return slot;
        }
    }
}

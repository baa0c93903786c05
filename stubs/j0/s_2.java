// Stand-in for the renamed CSJ ad SDK's config, which is not served. It keeps the data (the
// personalised-ads setting); the other settings change nothing in the stand-in.
package j0;

public class s_2 {
    public String data;

    public static class b_2 {
        private final s_2 config = new s_2();

        public b_2 c(String appId) {
            return this;
        }

        public b_2 d(String appName) {
            return this;
        }

        public b_2 r(boolean value) {
            return this;
        }

        public b_2 p(int value) {
            return this;
        }

        public b_2 g(String data) {
            config.data = data;
            return this;
        }

        public b_2 o(boolean value) {
            return this;
        }

        public b_2 f(e0_2 controller) {
            return this;
        }

        public s_2 e() {
            return config;
        }
    }
}

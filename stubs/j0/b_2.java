// Stand-in for the renamed CSJ ad SDK's ad slot, which is not served. It keeps the size and the
// mediation slot; the stand-in fills every code id, orientation, load type and count alike.
package j0;

public class b_2 {
    int width;
    int height;
    l0.j_2 mediation;

    public static class b_3 {
        private final b_2 slot = new b_2();

        public b_3 g(String codeId) {
            return this;
        }

        public b_3 l(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public b_3 q(int orientation) {
            return this;
        }

        public b_3 d(w_2 loadType) {
            return this;
        }

        public b_3 b(int count) {
            return this;
        }

        public b_3 o(l0.j_2 mediation) {
            slot.mediation = mediation;
            return this;
        }

        public b_2 a() {
            return slot;
        }
    }
}

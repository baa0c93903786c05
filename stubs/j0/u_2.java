// Stand-in for the renamed CSJ ad SDK's dislike dialog, which is not served.
package j0;

public interface u_2 {
    interface a_2 {
        void onShow();

        void a(int position, String value, boolean enforce);

        void onCancel();
    }
}

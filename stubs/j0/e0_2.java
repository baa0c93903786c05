// Stand-in for the renamed CSJ ad SDK's privacy controller, which is not served.
package j0;

import java.util.Map;

public abstract class e0_2 {
    public abstract boolean a();

    public abstract boolean h();

    public abstract boolean i();

    public abstract boolean l();

    public abstract boolean m();

    public abstract boolean n();

    public abstract y0.e_2 f();

    public abstract Map<String, Object> o();
}

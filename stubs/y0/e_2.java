// Stand-in for the renamed CSJ ad SDK's mediation privacy config, which is not served.
package y0;

public abstract class e_2 {
    public abstract boolean a();

    public abstract boolean e();
}

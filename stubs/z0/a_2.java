// Stand-in for the renamed CSJ ad SDK's mediation eCPM info, which is not served.
package z0;

public interface a_2 {
    String getEcpm();

    String getSdkName();

    String getSlotId();
}

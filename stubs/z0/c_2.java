// Stand-in for the renamed CSJ ad SDK's mediation manager, which is not served. The stand-in has
// no mediation, so its ads hand out none (getMediationManager() is null).
package z0;

public interface c_2 {
    a_2 getShowEcpm();
}

// Stand-in for the renamed CSJ ad SDK's load type, which is not served.
package j0;

public enum w_2 {
    PRELOAD
}

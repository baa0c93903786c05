// Stand-in for the renamed CSJ ad SDK's splash error, which is not served. The callers only log
// that one arrived, so it carries nothing.
package j0;

public class d_2 {
}

// Stand-in for AgentWeb's default web client, which is not served: only its open-other-page option.
package l4;

public class l_2 {

    /** How links to other apps are opened. */
    public enum d_2 { ASK }
}

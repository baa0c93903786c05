/*
 * Takes connectivity changes and ignores them; post has no effect.
 */
package network;

/**
 * Told of each connectivity change by NetWorkStateChangeReceiver. Nothing in the app reads the
 * state, so nothing is kept.
 */
public class NetworkStateNotifier {

    public static void post(boolean connected, int networkType) {
    }
}

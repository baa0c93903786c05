package network;

/**
 * Keeps the last connectivity change that NetWorkStateChangeReceiver reported.
 */
public class NetworkStateNotifier {
    public static boolean connected;
    public static int networkType;

    public static void post(boolean connected, int networkType) {
        NetworkStateNotifier.connected = connected;
        NetworkStateNotifier.networkType = networkType;
    }
}

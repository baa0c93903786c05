/*
 * Handles system broadcasts about Wi-Fi and connectivity changes, and turns connectivity changes
 * into connected or disconnected posts to NetworkStateNotifier along with the network type. Wi-Fi
 * state broadcasts are only logged. A connected post is made only for Wi-Fi or mobile networks
 * that are both connected and available; a disconnected post is made for any network type not in
 * that state.
 */
package me.goldze.mvvmhabit.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import network.NetworkStateNotifier;

import util.LogUtils;

public class NetWorkStateChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // If the extra is missing, the state reads as 0.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            LogUtils.i("wifiState:" + wifiState);
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo netInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (netInfo != null) {
                // Both conditions must hold, so a network that is connecting, or connected but
                // unavailable, falls to the else branch and is reported as disconnected.
                if ((NetworkInfo.State.CONNECTED == netInfo.getState()) && netInfo.isAvailable()) {
                    // Other types that are connected, such as Ethernet, are neither logged nor
                    // posted.
                    if (netInfo.getType() == ConnectivityManager.TYPE_WIFI || netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        LogUtils.i(getNetworkTypeName(netInfo.getType()) + "连上");
                        NetworkStateNotifier.post(true, netInfo.getType());
                    }
                } else {
                    // This branch does not filter by type, so a disconnect is posted for every
                    // network type.
                    LogUtils.i(getNetworkTypeName(netInfo.getType()) + "断开");
                    NetworkStateNotifier.post(false, netInfo.getType());
                }
            }
        }
    }

    /**
     * Maps a ConnectivityManager type to a log label, and gives no label for types other than
     * mobile and Wi-Fi.
     */
    public final String getNetworkTypeName(int type) {
        String name = "";
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
                name = "移动数据网络";
                break;
            case ConnectivityManager.TYPE_WIFI:
                name = "WIFI网络";
                break;
            default:
                break;
        }
        return name;
    }
}

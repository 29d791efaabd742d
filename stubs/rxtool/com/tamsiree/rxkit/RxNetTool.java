/*
 * Stand-in for RxTool's RxNetTool (com.tamsiree.rxkit), which no registry here serves: whether the active network
 * is Wi-Fi.
 */
package com.tamsiree.rxkit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class RxNetTool {

    @SuppressWarnings("deprecation")
    public static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}

/*
 * Reports whether the device has an active, connected network, as seen from a fragment's activity.
 */
package com.garnotix.skodamediaservices.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;

public class ConnectivityUtils {

    public static boolean isConnectedToInternet(Fragment fragment) {
        // The fragment must be attached, since getActivity supplies the context; no active network
        // yields false.
        ConnectivityManager manager = (ConnectivityManager) fragment.getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}

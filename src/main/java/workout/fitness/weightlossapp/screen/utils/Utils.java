/*
 * Reports whether the device has a connected Wi-Fi or mobile network; a missing
 * ConnectivityManager, no active network, or any other connection type gives false.
 */
package workout.fitness.weightlossapp.screen.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {
    private Utils() {}

    public static boolean checkConnect(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        boolean isConnected = activeInfo != null && activeInfo.isConnected();
        // isConnected is checked first, so activeInfo is non-null whenever getType runs.
        return (isConnected && activeInfo.getType() == ConnectivityManager.TYPE_WIFI) ||
                (isConnected && activeInfo.getType() == ConnectivityManager.TYPE_MOBILE);
    }
}

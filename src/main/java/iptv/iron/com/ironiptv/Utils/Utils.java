package iptv.iron.com.ironiptv.Utils;

import android.content.Context;
import android.net.wifi.WifiManager;

public class Utils {

    /**
     * The device's Wi-Fi MAC address, read from the Wi-Fi connection info. It reads "null" while
     * there is none, which VerifActivity waits out.
     */
    public static String getIdentifiant(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return String.valueOf(wifiManager.getConnectionInfo().getMacAddress());
    }
}

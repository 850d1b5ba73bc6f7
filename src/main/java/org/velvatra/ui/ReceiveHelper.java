/*
 * Static helpers over the system WifiManager: open stores a WPA2-PSK hotspot configuration, close
 * stores null in its place, and isOpened reads the stored configuration back and checks its name.
 */
package org.velvatra.ui;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * Opens and closes the receiving end: the Wi-Fi hotspot that senders find by its name and join
 * with its password, kept by WifiManager as its access point configuration.
 */
public class ReceiveHelper {

    /** Sets up the hotspot named name, secured with password (WPA2); false if refused. */
    public static boolean open(Context context, String name, String password) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = name;
        config.preSharedKey = password;
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        return wifi(context).setWifiApConfiguration(config);
    }

    public static void close(Context context) {
        wifi(context).setWifiApConfiguration(null);
    }

    /** Whether a receiving hotspot of this app is set up. */
    public static boolean isOpened(Context context) {
        WifiConfiguration config = wifi(context).getWifiApConfiguration();
        // Only a name beginning with NAME_PREFIX counts, so a hotspot configured by another app or
        // the user reads as not open.
        return config != null && config.SSID != null && config.SSID.startsWith(ReceiveConstants.NAME_PREFIX);
    }

    private static WifiManager wifi(Context context) {
        // Asked through the application context, so the manager does not hold on to the calling
        // activity.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}

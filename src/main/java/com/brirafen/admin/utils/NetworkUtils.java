package com.brirafen.admin.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.google.gson.Gson;

/** The cabinet socket protocol's command text, and the local subnet the cabinets are searched in. */
public class NetworkUtils {

    /** A command object as the cabinet reads it: its JSON, wrapped by Base64Utils (answers are unwrapped the same way). */
    public static String toJsonDigest(Object command) {
        return Base64Utils.encodeWrapped(new Gson().toJson(command));
    }

    /** The first three parts of this device's Wi-Fi IPv4 address with the dot, e.g. "192.168.1."; "" without one. */
    public static String getIpPrefix(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            int ip = wifi.getConnectionInfo().getIpAddress();
            if (ip != 0) {
                return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + ".";
            }
        } catch (Exception e) {
            LogUtils2.logWithTag("network", "获取IP失败:" + e.getMessage());
        }
        return "";
    }
}

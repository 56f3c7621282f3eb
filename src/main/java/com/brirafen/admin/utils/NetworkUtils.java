package com.brirafen.admin.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** The cabinet socket protocol's command text, and the local subnet the cabinets are searched in. */
public class NetworkUtils {

    /** A command object as the cabinet reads it: its JSON, wrapped by Base64Utils (answers are unwrapped the same way). */
    public static String toJsonDigest(Object command) {
        return Base64Utils.encodeWrapped(new Gson().toJson(command));
    }

    /** The first three parts of this device's LAN IPv4 address with the dot, e.g. "192.168.1."; "" without one. */
    public static String getIpPrefix(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (a instanceof Inet4Address && !a.isLoopbackAddress() && a.isSiteLocalAddress()) {
                        String ip = a.getHostAddress();
                        return ip.substring(0, ip.lastIndexOf('.') + 1);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils2.logWithTag("network", "获取IP失败:" + e.getMessage());
        }
        return "";
    }
}

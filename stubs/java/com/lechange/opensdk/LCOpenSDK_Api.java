// Stand-in for the LeChange open SDK's set-up (com.lechange.opensdk.LCOpenSDK_Api): keeps the API host;
// there is no LeChange service here to reach.
package com.lechange.opensdk;

public class LCOpenSDK_Api {
    private static String host;

    public static void setHost(String apiHost) {
        host = apiHost;
    }
}

// Stand-in for the LeChange open SDK's set-up (com.lechange.opensdk.LCOpenSDK_Api): there is no LeChange
// service here to point at a host.
package com.lechange.opensdk;

public class LCOpenSDK_Api {
    public static void setHost(String apiHost) {
    }
}

// Stand-in for the LeChange open SDK's switches (com.lechange.opensdk.LCOpenSDK_Utils): log level and stream
// saving of the (absent) play engine.
package com.lechange.opensdk;

public class LCOpenSDK_Utils {
    public static void setPlaysdkLogLevel(int level) {
    }

    public static void setSaveStreamFlag(boolean save) {
    }
}

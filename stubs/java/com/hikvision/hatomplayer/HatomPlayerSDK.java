// Stand-in for the Hikvision HatomPlayer SDK set-up (com.hikvision.hatomplayer.HatomPlayerSDK): there is no
// video engine here to start.
package com.hikvision.hatomplayer;

import android.content.Context;

public class HatomPlayerSDK {
    public static void init(Context appContext, String appKey, boolean printLog) {
    }
}

// Stand-in for the Hikvision HatomPlayer SDK set-up (com.hikvision.hatomplayer.HatomPlayerSDK): keeps the
// application context for FileUtil; there is no video engine here to start.
package com.hikvision.hatomplayer;

import android.content.Context;

public class HatomPlayerSDK {
    static Context context;

    public static void init(Context appContext, String appKey, boolean printLog) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

// Stand-in for the fuiou pay SDK's logger (com.fuiou.pay.utils.LogUtils).
package com.fuiou.pay.utils;

import android.util.Log;

public class LogUtils {
    public static void i(String message) {
        Log.i("FUPay", message);
    }
}

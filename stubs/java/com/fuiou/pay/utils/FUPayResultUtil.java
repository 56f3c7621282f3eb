// Stand-in for the fuiou pay SDK's result query (com.fuiou.pay.utils.FUPayResultUtil): no payment service
// here, so the answer is unpaid.
package com.fuiou.pay.utils;

import android.content.Context;

import com.fuiou.pay.sdk.FUPayCallBack;
import com.fuiou.pay.sdk.FUPaySDK;

public class FUPayResultUtil {
    public static void queryNetResult(Context context, FUPayCallBack callBack) {
        if (callBack != null) callBack.payResultCallBack(false, FUPaySDK.UNPAID, "-1");
    }
}

// Stand-in for the fuiou pay SDK (com.fuiou.pay.sdk.FUPaySDK). There is no payment service here: every
// payment answers unpaid.
package com.fuiou.pay.sdk;

import android.app.Activity;

public class FUPaySDK {
    public static final String UNPAID = "未支付";

    public static void initWXApi(String appId) {
    }

    public static void setPayEnvType(EnvType type) {
    }

    public static void startPayType(Activity activity, FUPayType type, FUPayParamModel order, FUPayCallBack callBack) {
        FUPayManager.getInstance().setFUPayCallBack(callBack);
        callBack.payResultCallBack(false, UNPAID, "-1");
    }
}

// Stand-in for the fuiou pay SDK's result callback (com.fuiou.pay.sdk.FUPayCallBack).
package com.fuiou.pay.sdk;

public interface FUPayCallBack {
    void payResultCallBack(boolean isSuccess, String message, String code);
}

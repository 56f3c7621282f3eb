// Stand-in for the fuiou pay SDK's holder of the running payment's callback (com.fuiou.pay.sdk.FUPayManager).
package com.fuiou.pay.sdk;

public class FUPayManager {
    private static final FUPayManager INSTANCE = new FUPayManager();
    private FUPayCallBack callBack;

    public static FUPayManager getInstance() {
        return INSTANCE;
    }

    public FUPayCallBack getFUPayCallBack() {
        return callBack;
    }

    void setFUPayCallBack(FUPayCallBack callBack) {
        this.callBack = callBack;
    }
}

package com.brirafen.courier.bean.boxbean;

/** ExitStorage: ends the locker session. Sent as the JSON content of the socket request. */
public class BoxES {
    private String connectionId;
    private String deviceSn;
    private String accountMobile;

    public BoxES(String connectionId, String deviceSn, String accountMobile) {
        this.connectionId = connectionId;
        this.deviceSn = deviceSn;
        this.accountMobile = accountMobile;
    }
}

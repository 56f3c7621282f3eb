package com.brirafen.courier.bean.boxbean;

/** GetDevInfos: the locker's free box counts. Sent as the JSON content of the socket request. */
public class BoxTG {
    private String accountMobile;
    private String connectionId;
    private String deviceSn;
    private String password;

    public BoxTG(String accountMobile, String connectionId, String deviceSn, String password) {
        this.accountMobile = accountMobile;
        this.connectionId = connectionId;
        this.deviceSn = deviceSn;
        this.password = password;
    }
}

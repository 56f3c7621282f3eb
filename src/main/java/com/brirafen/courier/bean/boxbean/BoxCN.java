package com.brirafen.courier.bean.boxbean;

/** InitConnect: opens a locker session for the account. Sent as the JSON content of the socket request. */
public class BoxCN {
    private String connectionId;
    private String deviceSn;
    private String accountMobile;
    private String password;

    public BoxCN(String connectionId, String deviceSn, String accountMobile, String password) {
        this.connectionId = connectionId;
        this.deviceSn = deviceSn;
        this.accountMobile = accountMobile;
        this.password = password;
    }

    public String getConnectionId() {
        return connectionId;
    }
}

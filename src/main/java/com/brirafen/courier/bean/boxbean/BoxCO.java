package com.brirafen.courier.bean.boxbean;

/** CreateOrder / ClearOrder / ReSelectBox of the parcel being delivered. Sent as the JSON content of the socket request. */
public class BoxCO {
    private String connectionId;
    private String deviceSn;
    private String accountMobile;
    private String expressNo;

    public BoxCO(String connectionId, String deviceSn, String accountMobile, String expressNo) {
        this.connectionId = connectionId;
        this.deviceSn = deviceSn;
        this.accountMobile = accountMobile;
        this.expressNo = expressNo;
    }
}

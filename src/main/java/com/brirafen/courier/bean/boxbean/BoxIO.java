package com.brirafen.courier.bean.boxbean;

/** InputOrder: opens a box of the chosen type (1 small .. 4 super big) for one parcel. Sent as the JSON content of the socket request. */
public class BoxIO {
    private String deviceSn;
    private String connectionId;
    private String accountMobile;
    private String expressNo;
    private int expressId;
    private String receiverMobile;
    private int boxType;

    public BoxIO(String deviceSn, String connectionId, String accountMobile, String expressNo, int expressId, String receiverMobile, int boxType) {
        this.deviceSn = deviceSn;
        this.connectionId = connectionId;
        this.accountMobile = accountMobile;
        this.expressNo = expressNo;
        this.expressId = expressId;
        this.receiverMobile = receiverMobile;
        this.boxType = boxType;
    }
}

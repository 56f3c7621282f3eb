package com.brirafen.admin.db.bean;

/**
 * A parcel of the station's stock list (out-of-stock and data screens); select marks it for sign-out.
 */
public class OutStockInfoBean {

    private String ExpressNo;
    private String ExpressCompanyId;
    private String ReceiverMobile;
    private String ArrivePayAmount;
    private boolean PhotoStatus;
    private String StationId;
    private String SignPicUrl;
    private boolean select;

    public String getExpressNo() {
        return ExpressNo;
    }

    public String getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public String getArrivePayAmount() {
        return ArrivePayAmount;
    }

    public boolean isPhotoStatus() {
        return PhotoStatus;
    }

    public String getStationId() {
        return StationId;
    }

    public void setSignPicUrl(String SignPicUrl) {
        this.SignPicUrl = SignPicUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

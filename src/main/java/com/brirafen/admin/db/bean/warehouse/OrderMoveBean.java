/*
 * Holds four values for moving a waybill (express number, pickup code, mobile and express id),
 * bound to PascalCase JSON keys through Gson @SerializedName.
 */
package com.brirafen.admin.db.bean.warehouse;

import com.google.gson.annotations.SerializedName;

public class OrderMoveBean {

    @SerializedName("ExpressNo")
    private String expressNo;
    @SerializedName("PickupCode")
    private String pickupCode;
    @SerializedName("Mobile")
    private String mobile;
    /**
     * expressId is a String here, while OrderLog and OrderInfo.OrderInfoBean hold express ids as
     * Integers.
     */
    @SerializedName("ExpressId")
    private String expressId;

    /**
     * The only constructor takes all four values, and all are Strings, so the compiler cannot
     * catch swapped arguments; the order is expressNo, pickupCode, mobile, expressId.
     */
    public OrderMoveBean(String expressNo, String pickupCode, String mobile, String expressId) {
        this.expressNo = expressNo;
        this.pickupCode = pickupCode;
        this.mobile = mobile;
        this.expressId = expressId;
    }

    public String getExpressId() {
        return expressId;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }
}

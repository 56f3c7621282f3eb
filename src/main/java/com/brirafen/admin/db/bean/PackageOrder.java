package com.brirafen.admin.db.bean;

/**
 * A parcel put into a bag cell: waybill number (orderId), company code and phone, and the cell it went to.
 */
public class PackageOrder {

    private String orderId;
    private String code;
    private String phone;
    private int boxNo;

    public PackageOrder(String orderId, String code, String phone) {
        this.orderId = orderId;
        this.code = code;
        this.phone = phone;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public int getBoxNo() {
        return boxNo;
    }

    public void setBoxNo(int boxNo) {
        this.boxNo = boxNo;
    }
}

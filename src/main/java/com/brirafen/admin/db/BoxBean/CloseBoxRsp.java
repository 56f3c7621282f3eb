/*
 * Result of closing a box: the box door number, how many doors are open, the order id and phone,
 * and a flag read through isNewVision. Every value is set in the constructor and can be replaced
 * by its setter.
 */
package com.brirafen.admin.db.BoxBean;

public class CloseBoxRsp {

    private int boxNo;//开箱门号
    private int openBoxNum;//打开的箱门数量
    private String orderId;
    private String phone;
    private boolean isNewVision;

    /**
     * The constructor takes openBoxNum after orderId and phone, even though that field is declared
     * second. For example, new CloseBoxRsp(3, id, phone, 1, false) sets boxNo to 3 and openBoxNum
     * to 1.
     */
    public CloseBoxRsp(int boxNo, String orderId, String phone, int openBoxNum, boolean isNewVision) {
        this.boxNo = boxNo;
        this.orderId = orderId;
        this.phone = phone;
        this.openBoxNum = openBoxNum;
        this.isNewVision = isNewVision;
    }

    public int getBoxNo() {
        return boxNo;
    }

    public int getOpenBoxNum() {
        return openBoxNum;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isNewVision() {
        return isNewVision;
    }

    public void setBoxNo(int boxNo) {
        this.boxNo = boxNo;
    }

    /**
     * The setter is named setNewVision, but it writes the same isNewVision field that
     * isNewVision() reads.
     */
    public void setNewVision(boolean newVision) {
        isNewVision = newVision;
    }

    public void setOpenBoxNum(int openBoxNum) {
        this.openBoxNum = openBoxNum;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}

/*
 * One line of an order detail: fee, parcel count, cell type, and a boolean that chooses the
 * payment route.
 */
package com.brirafen.admin.db.bean;

/**
 * 实体：详情订单实体
 */
public class BoxOrderList {
    /*金额*/
    private float BoxFee;
    /*包裹数量*/
    private int BoxNumber;
    /*格口类型*/
    private int CellType;
    /*状态: true是走微信，false是余额*/
    private boolean Status;

    /**
     * The fee is a float, so values such as 0.1 are stored approximately; format it before display
     * rather than printing the raw value.
     */
    public float getBoxFee() {
        return BoxFee;
    }

    public int getBoxNumber() {
        return BoxNumber;
    }

    public int getCellType() {
        return CellType;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setBoxFee(float boxFee) {
        BoxFee = boxFee;
    }

    public void setBoxNumber(int boxNumber) {
        BoxNumber = boxNumber;
    }

    public void setCellType(int cellType) {
        CellType = cellType;
    }

    public void setStatus(boolean status) {
        Status = status;
    }
}

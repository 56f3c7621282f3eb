/*
 * Mutable record of one box: BoxNo, DeskNo, DeskBoxNo and OpenStatus as ints, plus cellId, boxType
 * and an isUsed flag. MQTTBaseParams puts lists of it under BoxList, and MQTTServerResultBox
 * returns lists of it.
 */
package com.brirafen.admin.db.MQTTBean;

public class MQTTBox {
    private int BoxNo;
    private int DeskNo;
    private int DeskBoxNo;
    private int OpenStatus;


    private int cellId;
    private int boxType;


    /**
     * Starts at 0, and no constructor sets any other value, so only setIsUsed changes it.
     */
    private int isUsed = 0;

    /**
     * Leaves every field at 0 for the setters to fill.
     */
    public MQTTBox(){

    }


    public int getBoxNo() {
        return BoxNo;
    }
    public int getBoxType() {
        return boxType;
    }
    public int getCellId() {
        return cellId;
    }

    public int getDeskBoxNo() {
        return DeskBoxNo;
    }

    public int getDeskNo() {
        return DeskNo;
    }
    public int getIsUsed() {
        return isUsed;
    }

    public int getOpenStatus() {
        return OpenStatus;
    }

    public void setBoxNo(int boxNo) {
        BoxNo = boxNo;
    }

    public void setBoxType(int boxType) {
        this.boxType = boxType;
    }

    public void setCellId(int cellId) {
        this.cellId = cellId;
    }

    public void setDeskBoxNo(int deskBoxNo) {
        DeskBoxNo = deskBoxNo;
    }

    public void setDeskNo(int deskNo) {
        DeskNo = deskNo;
    }



    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public void setOpenStatus(int openStatus) {
        OpenStatus = openStatus;
    }

    /**
     * Leaves cellId and boxType at 0, and isUsed at its default 0.
     */
    public MQTTBox(int boxNo, int deskNo, int deskBoxNo, int openStatus) {
        BoxNo = boxNo;
        DeskNo = deskNo;
        DeskBoxNo = deskBoxNo;
        OpenStatus = openStatus;
    }

    public MQTTBox(int boxNo, int deskNo, int deskBoxNo, int openStatus, int cellId, int boxType) {
        BoxNo = boxNo;
        DeskNo = deskNo;
        DeskBoxNo = deskBoxNo;
        OpenStatus = openStatus;

        this.cellId = cellId;
        this.boxType = boxType;
        this.isUsed = 0;
    }




}

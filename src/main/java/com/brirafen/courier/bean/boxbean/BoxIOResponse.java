/*
 * Holds one box record parsed from a JSON object: its box number, desk number, slot number on that
 * desk, and status. Each field has a getter and a setter.
 */
package com.brirafen.courier.bean.boxbean;

import org.json.JSONObject;

/**
 * 操作明细
 */
public class BoxIOResponse {
    private String BoxNo;
    private String DeskNo;// 桌子编号
    private int DeskBoxNo;// 多少号格子
    private int BoxStatus;// 状态

    /**
     * optString yields "" and optInt yields 0 for missing keys. A null jsonObject throws inside
     * the try, so all four fields keep their defaults of null or 0.
     */
    public BoxIOResponse(JSONObject jsonObject) {
        try {
            BoxNo = jsonObject.optString("boxNo");
            DeskNo = jsonObject.optString("deskNo");
            DeskBoxNo = jsonObject.optInt("deskBoxNo");
            BoxStatus = jsonObject.optInt("boxStatus");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getDeskNo() {
        return DeskNo;
    }

    public void setDeskNo(String deskNo) {
        DeskNo = deskNo;
    }

    public int getDeskBoxNo() {
        return DeskBoxNo;
    }

    public void setDeskBoxNo(int deskBoxNo) {
        DeskBoxNo = deskBoxNo;
    }

    public int getBoxStatus() {
        return BoxStatus;
    }

    public void setBoxStatus(int boxStatus) {
        BoxStatus = boxStatus;
    }
}

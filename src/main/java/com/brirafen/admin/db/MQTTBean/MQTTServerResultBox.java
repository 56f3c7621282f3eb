/*
 * Extends the header fields with a DeskNo, a Code and Msg, and a BoxList of MQTTBox entries.
 * DeskNo is a String here, while MQTTBox keeps DeskNo as an int. getBoxList returns the stored
 * list itself, which is null until setBoxList is called.
 */
package com.brirafen.admin.db.MQTTBean;

import java.util.List;

public class MQTTServerResultBox extends MQTTServerResultBase {
    private String DeskNo;
    private int Code;
    private String Msg;
    private List<MQTTBox> BoxList;

    public MQTTServerResultBox(){

    }

    public List<MQTTBox> getBoxList() {
        return BoxList;
    }

    public int getCode() {
        return Code;
    }

    public String getDeskNo() {
        return DeskNo;
    }

    public String getMsg() {
        return Msg;
    }

    public void setBoxList(List<MQTTBox> boxList) {
        BoxList = boxList;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setDeskNo(String deskNo) {
        DeskNo = deskNo;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}

/*
 * Adds an int OperateType, an int Code and a Msg string to the common header fields, and is the
 * Con payload of MQTTServerResultBooleanParent. Code reads 0 when it was never set.
 */
package com.brirafen.admin.db.MQTTBean;

public class MQTTServerResultBoolean extends MQTTServerResultBase {
    private int OperateType;
    private int Code;
    private String Msg;

    public MQTTServerResultBoolean(){

    }

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public int getOperateType() {
        return OperateType;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setOperateType(int operateType) {
        OperateType = operateType;
    }
}

/*
 * Carries an int ExcuteType, a text ExcuteMsg and a boolean ExcuteResult, each with a plain getter
 * and setter.
 */
package com.brirafen.admin.db.bean;

/**
 * 接口返回, 主体布尔
 */

public class ResponseBooleanBean {

    /**
     * ExcuteMsg: success
     * ExcuteResult: true
     *
     * ExcuteType: 1
     */
    private int ExcuteType;
    private String ExcuteMsg;
    private boolean ExcuteResult;

    public String getExcuteMsg() {
        return ExcuteMsg;
    }

    public int getExcuteType() {
        return ExcuteType;
    }

    public boolean isExcuteResult() {
        return ExcuteResult;
    }

    public void setExcuteMsg(String excuteMsg) {
        ExcuteMsg = excuteMsg;
    }

    public void setExcuteResult(boolean excuteResult) {
        ExcuteResult = excuteResult;
    }

    public void setExcuteType(int excuteType) {
        ExcuteType = excuteType;
    }

    /**
     * Sets only the result and the message, so ExcuteType stays 0 unless setExcuteType is called.
     */
    public ResponseBooleanBean(boolean excuteResult, String excuteMsg) {
        ExcuteResult = excuteResult;
        ExcuteMsg = excuteMsg;
    }

    /**
     * Leaves the result false, the message null and the type 0.
     */
    public ResponseBooleanBean() { }
}

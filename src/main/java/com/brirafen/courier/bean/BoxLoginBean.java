/*
 * Holds the result of a box login call: a success flag, a message and an int result type, each
 * named exactly as its key in the sample below.
 */
package com.brirafen.courier.bean;

public class BoxLoginBean {

    /**
     * ExcuteResult : true
     * ExcuteMsg : string
     * ExcuteType : 0
     */

    private boolean ExcuteResult;
    private String ExcuteMsg;
    private int ExcuteType;

    /**
     * The boolean getter uses the is prefix, so the accessor for ExcuteResult is isExcuteResult.
     */
    public boolean isExcuteResult() {
        return ExcuteResult;
    }

    public void setExcuteResult(boolean ExcuteResult) {
        this.ExcuteResult = ExcuteResult;
    }

    public String getExcuteMsg() {
        return ExcuteMsg;
    }

    public void setExcuteMsg(String ExcuteMsg) {
        this.ExcuteMsg = ExcuteMsg;
    }

    public int getExcuteType() {
        return ExcuteType;
    }

    public void setExcuteType(int ExcuteType) {
        this.ExcuteType = ExcuteType;
    }
}

/*
 * Holds the outcome of one operation: a boolean Data payload, a message string, a result flag and
 * an int type code. The primitives default to false and 0, so unset values cannot be told apart
 * from a real false or zero.
 */
package com.brirafen.admin.db.bean;

public class OverPayBean {

    private boolean Data;
    private String ExcuteMsg;
    private boolean ExcuteResult;
    private int ExcuteType;

    public OverPayBean() {
    }

    public boolean getData() {
        return Data;
    }

    public String getExcuteMsg() {
        return ExcuteMsg;
    }

    public int getExcuteType() {
        return ExcuteType;
    }

    public boolean isExcuteResult() {
        return ExcuteResult;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }

    public void setExcuteMsg(String ExcuteMsg) {
        this.ExcuteMsg = ExcuteMsg;
    }

    public void setExcuteResult(boolean ExcuteResult) {
        this.ExcuteResult = ExcuteResult;
    }

    public void setExcuteType(int ExcuteType) {
        this.ExcuteType = ExcuteType;
    }
}

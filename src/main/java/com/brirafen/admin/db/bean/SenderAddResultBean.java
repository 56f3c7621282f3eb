/*
 * Carries an outcome flag and its message. The flag reads false and the message null until their
 * setters run.
 */
package com.brirafen.admin.db.bean;

public class SenderAddResultBean {
    private String ExcuteMsg;
    private boolean ExcuteResult;

    public String getExcuteMsg() {
        return ExcuteMsg;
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
}

/*
 * Holds an execution message and an int result code; the code is a primitive int, so a missing
 * value reads as 0.
 */
package com.brirafen.admin.db.bean;

public class JdStationReportInfo {
    private String ExcuteMsg;
    private int ExcuteResult;

    public String getExcuteMsg() {
        return ExcuteMsg;
    }

    public int getExcuteResult() {
        return ExcuteResult;
    }

    public void setExcuteMsg(String excuteMsg) {
        ExcuteMsg = excuteMsg;
    }

    public void setExcuteResult(int excuteResult) {
        ExcuteResult = excuteResult;
    }
}

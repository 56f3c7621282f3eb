/*
 * Holds an operation outcome: a numeric ExcuteResult code and the message string that goes with
 * it.
 */
package com.brirafen.admin.db.bean.deliveryfee;

public class CourierSendStationCountInfo {
    /**
     * ExcuteResult : 1
     * ExcuteMsg : 已有红包派件，无法修改。
     */

    private String ExcuteMsg;
    /**
     * Boxed, so null when absent; the sample pairs 1 with a message saying the change cannot be
     * made.
     */
    private Integer ExcuteResult;

    public String getExcuteMsg() {
        return ExcuteMsg;
    }

    public void setExcuteMsg(String ExcuteMsg) {
        this.ExcuteMsg = ExcuteMsg;
    }

    public Integer getExcuteResult() {
        return ExcuteResult;
    }

    public void setExcuteResult(Integer ExcuteResult) {
        this.ExcuteResult = ExcuteResult;
    }
}

/*
 * Carries two strings from a call result: a message, and a result body that the caller parses
 * itself, for example as JSON.
 */
package com.brirafen.admin.db.bean;

/**
 * 阿里云实体
 *
 */
public class AliResult {

    /*内容*/
    private String ExcuteMsg;
    /*结构:可能为Json*/
    private String ExcuteResult;

    public String getExcuteMsg() {
        return ExcuteMsg;
    }

    public String getExcuteResult() {
        return ExcuteResult;
    }

    public void setExcuteMsg(String excuteMsg) {
        ExcuteMsg = excuteMsg;
    }

    public void setExcuteResult(String excuteResult) {
        ExcuteResult = excuteResult;
    }
}

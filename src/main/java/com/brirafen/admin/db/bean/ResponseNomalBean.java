/*
 * Generic form of a result holder: ExcuteResult has the type argument T and sits beside a message
 * string.
 */
package com.brirafen.admin.db.bean;

/**
 * 接口返回, 主体正常
 */

public class ResponseNomalBean<T> {

    private T ExcuteResult;
    private String ExcuteMsg;

    public String getExcuteMsg() {
        return ExcuteMsg;
    }

    public T getExcuteResult() {
        return ExcuteResult;
    }

    public void setExcuteMsg(String excuteMsg) {
        ExcuteMsg = excuteMsg;
    }

    public void setExcuteResult(T excuteResult) {
        ExcuteResult = excuteResult;
    }

    public ResponseNomalBean(T excuteResult, String excuteMsg) {
        ExcuteResult = excuteResult;
        ExcuteMsg = excuteMsg;
    }

    /**
     * super() only runs Object's constructor, so the result and the message start null.
     */
    public ResponseNomalBean() {
        super();
    }
}

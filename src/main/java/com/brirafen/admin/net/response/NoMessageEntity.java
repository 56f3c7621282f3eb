/*
 * Holds a response envelope: a success flag, a numeric code, a message, a Data payload kept as a
 * raw string, and a response time string.
 */
package com.brirafen.admin.net.response;

public class NoMessageEntity {

    private boolean IsSuccess;
    private int Code;
    private String Message;
    private String Data;
    private String RespTime;


    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getRespTime() {
        return RespTime;
    }

    public void setRespTime(String respTime) {
        RespTime = respTime;
    }

    /**
     * The getter is named isSuccess and the setter setSuccess, dropping the "Is" prefix of the
     * field, as the bean convention does for booleans.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }
}

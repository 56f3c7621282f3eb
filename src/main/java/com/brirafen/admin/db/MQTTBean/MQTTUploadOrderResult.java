/*
 * Carries a success flag, a message and an ExpressNo string. It can be built empty and filled by
 * setters, or all at once with the three-argument constructor. The boolean getter is isSuccess,
 * and the flag defaults to false.
 */
package com.brirafen.admin.db.MQTTBean;

public class MQTTUploadOrderResult {
    private boolean IsSuccess;
    private String Message;
    private String ExpressNo;

    public MQTTUploadOrderResult(){

    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public MQTTUploadOrderResult(boolean isSuccess, String message, String expressNo) {
        IsSuccess = isSuccess;
        Message = message;
        ExpressNo = expressNo;
    }
}

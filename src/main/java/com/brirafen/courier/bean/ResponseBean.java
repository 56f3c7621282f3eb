/*
 * Carries a reply as an int result code and a message string; the code values are not defined
 * here, and an unset Result reads as 0.
 */
package com.brirafen.courier.bean;

public class ResponseBean {
    private int Result;
    private String Message;

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}

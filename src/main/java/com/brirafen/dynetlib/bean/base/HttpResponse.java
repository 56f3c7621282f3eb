package com.brirafen.dynetlib.bean.base;

/**
 * The server's envelope: code 200 is success, data carries the payload, message the server's text.
 */
public class HttpResponse<T> {
    private int code;
    private String message;
    private T data;

    public boolean isSuccessful() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

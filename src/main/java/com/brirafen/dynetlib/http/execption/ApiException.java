package com.brirafen.dynetlib.http.execption;

/**
 * A failed request: the server's code (or a client code such as 4001, 5001) and its message.
 */
public class ApiException extends Exception {
    private final int resultCode;

    public ApiException(int resultCode, String message) {
        super(message);
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}

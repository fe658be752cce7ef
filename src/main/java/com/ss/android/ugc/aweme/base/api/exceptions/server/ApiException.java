package com.ss.android.ugc.aweme.base.api.exceptions.server;

/** An answer of the server that reports a failure: its status code and message. */
public class ApiException extends Exception {
    private final int errorCode;
    private final String errorMsg;
    private final String response;

    public ApiException(int errorCode, String errorMsg, String response) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.response = response;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The failed answer's body as the server sent it. */
    public String convertResponseToString() {
        return response;
    }
}

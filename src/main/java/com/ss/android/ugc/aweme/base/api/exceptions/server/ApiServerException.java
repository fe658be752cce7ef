package com.ss.android.ugc.aweme.base.api.exceptions.server;

/** An answer with a non-zero status_code, the server's status_msg being the message. */
public class ApiServerException extends ApiException {
    public ApiServerException(int errorCode, String errorMsg, String response) {
        super(errorCode, errorMsg, response);
    }
}

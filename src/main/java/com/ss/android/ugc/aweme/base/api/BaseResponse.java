package com.ss.android.ugc.aweme.base.api;

/** The fields every answer of the app's server carries; status_code 0 means success. */
public class BaseResponse {
    public int status_code;
    public String status_msg;
    public int error_code;
    public String message;
}

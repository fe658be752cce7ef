/*
 * Stand-in for the account SDK's com.bytedance.sdk.account.api.call.BaseApiResponse (not served by
 * the registry): an account API call's answer.
 */
package com.bytedance.sdk.account.api.call;

public class BaseApiResponse {
    public boolean success;
    public int error;
    public String errorMsg;

    public BaseApiResponse(boolean success, int error, String errorMsg) {
        this.success = success;
        this.error = error;
        this.errorMsg = errorMsg;
    }
}

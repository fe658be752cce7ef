/*
 * Stand-in for the account SDK's com.bytedance.sdk.account.api.callback.base.BaseApiCallback (not
 * served by the registry): hears how an account API call ended.
 */
package com.bytedance.sdk.account.api.callback.base;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

public abstract class BaseApiCallback {
    public abstract void onSuccess(BaseApiResponse response);

    public abstract void onError(BaseApiResponse response, int errorCode);
}

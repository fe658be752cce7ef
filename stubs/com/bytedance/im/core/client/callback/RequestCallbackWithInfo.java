/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry):
 * a request callback that also gets the server's answer info with a success.
 */
package com.bytedance.im.core.client.callback;

import com.bytedance.im.core.model.RequestInfo;

public interface RequestCallbackWithInfo<T> extends RequestCallback<T> {
    void onSuccessWithInfo(T result, RequestInfo info);
}

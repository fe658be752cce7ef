/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry):
 * the answer of an IM request, on the main thread. The SDK's callers name the failure in the forms
 * that its versions had (an ImError, the request's RequestInfo, or a RequestError): each callback takes the one it
 * overrides.
 */
package com.bytedance.im.core.client.callback;

import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.RequestError;
import com.bytedance.im.core.model.RequestInfo;

public interface RequestCallback<T> extends ResultCallback<T> {
    @Override
    default void onFailure(ImError error) {
        onFailure(error == null ? null : new RequestInfo(error.getErrorCode(), error.getErrorMsg()));
    }

    default void onFailure(RequestInfo info) {
        RequestError error = info == null ? null : new RequestError(info.getStatusCode(), info.getStatusMsg());
        if (error != null) {
            error.setCheckMsg(info.getCheckMsg());
        }
        onFailure(error);
    }

    default void onFailure(RequestError error) {
    }
}

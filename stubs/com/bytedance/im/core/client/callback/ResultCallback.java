/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry): 
 * the answer of an IM request, on the main thread.
 */
package com.bytedance.im.core.client.callback;

import com.bytedance.im.core.model.ImError;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(ImError error);
}

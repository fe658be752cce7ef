/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry):
 * the untyped form of a request's callback that some of the SDK's callers take: the answer comes
 * as an Object (the caller casts it), a failure as a RequestError.
 */
package com.bytedance.im.core.request.callback;

public interface RequestCallback extends com.bytedance.im.core.client.callback.RequestCallback<Object> {
}

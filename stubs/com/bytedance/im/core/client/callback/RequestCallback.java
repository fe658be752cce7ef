/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry): 
 * the answer of an IM request, on the main thread.
 */
package com.bytedance.im.core.client.callback;

public interface RequestCallback<T> extends ResultCallback<T> {
}

/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry):
 * the SDK's short-named request callback: a(result) with the answer, a(error) with the failure.
 */
package com.bytedance.im.core.a.a;

import com.bytedance.im.core.c.m;

public interface b<T> {
    void a(T result);

    void a(m error);
}

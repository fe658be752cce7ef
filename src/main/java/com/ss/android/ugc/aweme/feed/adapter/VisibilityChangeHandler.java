/*
 * Kotlin Function1 that takes a Boolean visibility flag and passes it to the holder's
 * onVisibilityChanged. It returns null unless one of its two patch checks supplies a result.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityChangeHandler implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoViewHolder holder;

    VisibilityChangeHandler(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 99693);
        if (proxy.isSupported) {
            return proxy.result;
        }
        VideoViewHolder videoViewHolder = this.holder;
        // A non-Boolean argument throws ClassCastException here. A null one passes the patch check
        // but throws NullPointerException when unboxed below.
        Boolean bool = (Boolean) obj;
        PatchProxyResult holderProxy = PatchProxy.proxy(new Object[]{bool}, videoViewHolder, VideoViewHolder.changeQuickRedirect, false, 100050);
        if (holderProxy.isSupported) {
            // A patch on the holder method must return a Unit or null; any other type throws
            // ClassCastException at this cast.
            return (Unit) holderProxy.result;
        }
        videoViewHolder.onVisibilityChanged(bool.booleanValue());
        return null;
    }
}

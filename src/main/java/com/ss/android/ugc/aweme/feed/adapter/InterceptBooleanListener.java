/*
 * InterceptListener that answers shouldIntercept by asking the video holder, unless a patch
 * supplies the answer.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.listener.InterceptListener;

public final class InterceptBooleanListener implements InterceptListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoViewHolder holder;

    InterceptBooleanListener(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    public final boolean shouldIntercept() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 99710);
        // A patch's result must be a Boolean; a null result throws NullPointerException when
        // unboxed.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.holder.shouldIntercept();
    }
}

/*
 * Kotlin Function0 that returns the video holder's supplyValue() result, or a patch's result.
 * Nothing is cached, so every invoke asks the holder again.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class ViewHolderSupplier implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoViewHolder holder;

    ViewHolderSupplier(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final Object invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 99704);
        return proxy.isSupported ? proxy.result : this.holder.supplyValue();
    }
}

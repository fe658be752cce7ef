/*
 * Exposes VideoViewHolder.computeLazyValue as a Kotlin Function0, so a caller that expects a
 * no-argument function gets the holder's value by calling computeLazyValue on each invoke.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class ViewHolderInvoker implements Function0 {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoViewHolder holder;

    ViewHolderInvoker(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final Object invoke() {
        // A patch result, when supported, is returned instead of computeLazyValue's.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 99721);
        if (result.isSupported) {
            return result.result;
        }
        return this.holder.computeLazyValue();
    }
}

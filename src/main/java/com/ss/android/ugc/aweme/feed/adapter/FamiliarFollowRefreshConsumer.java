/*
 * RxJava consumer for a Long emission. It clears the holder's familiarFollowDisposable and then
 * calls refreshFamiliarFollowWidget directly, instead of signalling through the data center.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class FamiliarFollowRefreshConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoViewHolder holder;

    FamiliarFollowRefreshConsumer(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final void accept(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 99701).isSupported) {
            VideoViewHolder videoViewHolder = this.holder;
            // The value only feeds the patch check, and a non-Long item throws ClassCastException.
            Long l = (Long) obj;
            if (!PatchProxy.proxy(new Object[]{l}, videoViewHolder, VideoViewHolder.changeQuickRedirect, false, 99903).isSupported) {
                // The field is cleared first, so the refresh runs with no subscription stored on
                // the holder.
                videoViewHolder.familiarFollowDisposable = null;
                videoViewHolder.refreshFamiliarFollowWidget();
            }
        }
    }
}

/*
 * RxJava consumer for a Long emission. It clears the holder's familiarFollowDisposable and puts
 * show_familiar_follow_btn_widget with a null value into the holder's data center.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class FamiliarFollowConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoViewHolder holder;

    FamiliarFollowConsumer(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final void accept(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 99697).isSupported) {
            VideoViewHolder videoViewHolder = this.holder;
            // The Long is used only for the patch check; the body ignores its value. A non-Long
            // item throws ClassCastException here.
            Long l = (Long) obj;
            if (!PatchProxy.proxy(new Object[]{l}, videoViewHolder, VideoViewHolder.changeQuickRedirect, false, 99781).isSupported) {
                // The field is cleared before the data center is signalled, so code reacting to
                // the put sees no subscription stored.
                videoViewHolder.familiarFollowDisposable = null;
                videoViewHolder.mDataCenter.put("show_familiar_follow_btn_widget", (Object) null);
            }
        }
    }
}

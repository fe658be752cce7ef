/*
 * Runnable that starts a bounds-change transition on the holder's widget container and then puts
 * show_commerce_second_info with a null value into the holder's data center. Layout changes made
 * after the put in the same frame are animated.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.EventReporter;
import com.ss.android.ugc.aweme.app.event.ParamsBuilder;

public final class CommerceTransitionRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoViewHolder holder;

    CommerceTransitionRunnable(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 99695).isSupported) {
            VideoViewHolder videoViewHolder = this.holder;
            if (!PatchProxy.proxy(new Object[0], videoViewHolder, VideoViewHolder.changeQuickRedirect, false, 100009).isSupported) {
                try {
                    TransitionSet transitionSet = new TransitionSet();
                    transitionSet.addTransition(new ChangeBounds());
                    // beginDelayedTransition must come before the put, because it captures the
                    // current bounds; changes made afterwards are animated starting from those
                    // bounds.
                    TransitionManager.beginDelayedTransition(videoViewHolder.mWidgetContainer, transitionSet);
                    videoViewHolder.mDataCenter.put("show_commerce_second_info", (Object) null);
                } catch (NullPointerException e) {
                    EventReporter.report("log_transition_empty", null, ParamsBuilder.newBuilder().addParam("errMsg", e.getMessage()).build());
                }
            }
        }
    }
}

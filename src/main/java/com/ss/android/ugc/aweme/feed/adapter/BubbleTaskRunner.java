/*
 * Runnable that schedules AnalyseBubbleCallable on the UI thread through a bolts Task, so the
 * bubble is built and shown on the main thread whichever thread runs this.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BubbleTaskRunner implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoViewHolder holder;

    BubbleTaskRunner(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 99694).isSupported) {
            VideoViewHolder videoViewHolder = this.holder;
            if (!PatchProxy.proxy(new Object[0], videoViewHolder, VideoViewHolder.changeQuickRedirect, false, 99799).isSupported) {
                // Task.call returns at once; the callable's result and any error it throws stay
                // inside the returned Task, which is dropped here.
                Task.call(new AnalyseBubbleCallable(videoViewHolder), Task.UI_THREAD_EXECUTOR);
            }
        }
    }
}

/*
 * Runnable that calls the video holder's runPendingTask when run. It wraps that call so it can be
 * given to anything that accepts a Runnable; a patch for run() replaces the call.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewHolderRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoViewHolder holder;

    ViewHolderRunnable(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 99711).isSupported) {
            this.holder.runPendingTask();
        }
    }
}

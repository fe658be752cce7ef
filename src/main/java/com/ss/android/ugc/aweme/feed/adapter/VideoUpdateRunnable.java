package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs the holder's delayed update with the timestamp, position and label captured when it was
 * scheduled.
 */
public final class VideoUpdateRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoViewHolder holder;
    private final long timestamp;
    private final int position;
    private final String label;

    VideoUpdateRunnable(VideoViewHolder videoViewHolder, long j, int i, String str) {
        this.holder = videoViewHolder;
        this.timestamp = j;
        this.position = i;
        this.label = str;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 99726).isSupported) {
            return;
        }
        // Values are fixed at construction, so a later change to the holder's state does not alter
        // them.
        this.holder.runDelayedUpdate(this.timestamp, this.position, this.label);
    }
}

/*
 * Wraps a call to VideoViewHolder.runDelayedUpdate with a timestamp, position and label captured
 * at construction, so the call can run later.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoUpdateRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoViewHolder holder;
    private final long timestamp;
    private final int position;
    private final String label;

    VideoUpdateRunnable(VideoViewHolder videoViewHolder, long timestamp, int position, String label) {
        this.holder = videoViewHolder;
        this.timestamp = timestamp;
        this.position = position;
        this.label = label;
    }

    @Override
    public final void run() {
        // If a patch handles run, runDelayedUpdate is not called at all.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 99726).isSupported) {
            return;
        }
        this.holder.runDelayedUpdate(this.timestamp, this.position, this.label);
    }
}

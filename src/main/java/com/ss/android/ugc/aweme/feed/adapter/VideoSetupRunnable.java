/*
 * Defers VideoViewHolder.setupVideo for a given Video into a Runnable, so the setup happens when
 * run is invoked rather than at construction.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.model.Video;

public final class VideoSetupRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoViewHolder holder;
    private final Video video;

    VideoSetupRunnable(VideoViewHolder videoViewHolder, Video video) {
        this.holder = videoViewHolder;
        this.video = video;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 99723).isSupported) {
            return;
        }
        // The Video passed is the one captured at construction, unless a patch skips the call.
        this.holder.setupVideo(this.video);
    }
}

/*
 * Runnable that loads a drawable resource into a SmartImageView when run. It does this through
 * ImageLoader with the default options, unless the PatchProxy redirect handles the call.
 */
package com.ss.android.ugc.aweme.feed.ui;

import com.bytedance.lighten.core.ImageDisplayTarget;
import com.bytedance.lighten.core.ImageLoader;
import com.bytedance.lighten.loader.SmartImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoMusicCoverLoadTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SmartImageView imageView;
    final VideoMusicCoverView coverView;
    final int resId;

    VideoMusicCoverLoadTask(VideoMusicCoverView videoMusicCoverView, int resId, SmartImageView smartImageView) {
        this.coverView = videoMusicCoverView;
        this.resId = resId;
        this.imageView = smartImageView;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 105642).isSupported) {
            // The view is passed as an ImageDisplayTarget, and display() starts the load into it.
            ImageLoader.load(this.resId).into((ImageDisplayTarget) this.imageView).display();
        }
    }
}

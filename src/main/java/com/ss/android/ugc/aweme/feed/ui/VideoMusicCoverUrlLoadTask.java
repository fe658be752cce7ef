/*
 * Runnable that loads a cover image from a UrlModel into a SmartImageView when run. It converts
 * the model with ImageUrlUtils.convert and resizes the image to the stored width and height. It
 * enables animation, so animated images play, and tags the request with "VideoMusicCoverView".
 */
package com.ss.android.ugc.aweme.feed.ui;

import com.bytedance.lighten.core.ImageDisplayTarget;
import com.bytedance.lighten.core.ImageLoader;
import com.bytedance.lighten.loader.SmartImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ImageUrlUtils;

public final class VideoMusicCoverUrlLoadTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final int height;
    final UrlModel urlModel;
    final SmartImageView imageView;
    final VideoMusicCoverView coverView;
    final int width;

    VideoMusicCoverUrlLoadTask(VideoMusicCoverView videoMusicCoverView, UrlModel urlModel, int width, int height, SmartImageView smartImageView) {
        this.coverView = videoMusicCoverView;
        this.urlModel = urlModel;
        this.width = width;
        this.height = height;
        this.imageView = smartImageView;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 105643).isSupported) {
            // Width and height are the values given to the constructor and are passed straight to
            // resize.
            ImageLoader.loadModel(ImageUrlUtils.convert(this.urlModel)).resize(this.width, this.height).enableAnimation(true).tag("VideoMusicCoverView").into((ImageDisplayTarget) this.imageView).display();
        }
    }
}

/*
 * Live-status view for a feed item. It keeps an optional ImageView and an Aweme from its base
 * class. When playLive runs and an image view is bound, it passes that aweme and context to
 * FeedVideoLiveUtils.showLiveStatus with both flags false.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent;
import com.ss.android.ugc.aweme.feed.utils.FeedVideoLiveUtils;

public class VideoLiveLivingView extends VideoLiveBaseView implements Observer<DataCenterEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public VideoLiveLivingView(View contentView) {
        super(contentView);
    }

    private ImageView imageView;

    @Override
    public final void setImageView(View view) {
        // Cleared first so that a null or non-ImageView argument removes any image view kept from
        // an earlier call.
        this.imageView = null;
        if (view instanceof ImageView) {
            imageView = (ImageView) view;
        }
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onDestroyView() {
    }

    @Override
    public final void playLive() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 105598).isSupported) {
            return;
        }
        // With no ImageView bound through setImageView, playLive does nothing.
        if (this.imageView == null) {
            return;
        }

        FeedVideoLiveUtils.showLiveStatus(this.aweme, this.context, false, false);

    }
}

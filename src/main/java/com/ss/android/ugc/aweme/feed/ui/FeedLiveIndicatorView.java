/*
 * Shows the live badge only while the bound item reports itself live and hides it otherwise. Each
 * bind of a live item asks FeedVideoLiveUtils to show the live status again.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.view.View;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.utils.FeedVideoLiveUtils;

/** The live badge of a video whose author is live now (its live button opens the room). */
public class FeedLiveIndicatorView extends BaseVideoItemView {
    public FeedLiveIndicatorView(View view) {
        super(view);
    }

    @Override
    public void initTimeView(View view) {
    }

    @Override
    public void bindParams(VideoItemParams videoItemParams) {
        super.bindParams(videoItemParams);
        // A missing item counts as not live, so the badge goes away rather than staying from a
        // previous bind.
        boolean live = aweme != null && aweme.isLive();
        itemView.setVisibility(live ? View.VISIBLE : View.GONE);
        if (live) {
            FeedVideoLiveUtils.showLiveStatus(aweme, context, true, false);
        }
    }

    @Override
    public void onBindDataCenter(DataCenter dataCenter) {
    }

    @Override
    public void onUnbind() {
    }
}

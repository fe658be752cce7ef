package com.ss.android.ugc.aweme.feed.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

/**
 * The live button of a video whose author is live now: its background turns from pink to red as it
 * shows, and a tap opens the author's live room.
 */
public class VideoLiveButtonView extends BaseVideoItemView {
    public static ChangeQuickRedirect changeRedirect;
    public View backgroundView;

    public VideoLiveButtonView(View view) {
        super(view);
    }

    @Override
    public void initTimeView(View view) {
        backgroundView = view.findViewById(R.id.feed_live_button);
        backgroundView.setOnClickListener(new LiveButtonClickListener(this));
    }

    @Override
    public void bindParams(VideoItemParams videoItemParams) {
        super.bindParams(videoItemParams);
        boolean live = aweme != null && aweme.isLive();
        backgroundView.setVisibility(live ? View.VISIBLE : View.GONE);
        if (live) {
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), 0xFFFF7AA2, 0xFFFE2C55);
            animator.setDuration(600);
            animator.addUpdateListener(new LiveButtonColorListener(this));
            animator.start();
        }
    }

    @Override
    public void onBindDataCenter(DataCenter dataCenter) {
    }

    @Override
    public void onUnbind() {
    }
}

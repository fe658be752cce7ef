package com.ss.android.ugc.aweme.feed.feedwidget;

import android.view.View;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView;
import com.ss.android.ugc.aweme.feed.ui.FeedLiveIndicatorView;

/** The live badge of a video whose author is live, beside its avatar. */
public class FeedLiveIndicatorWidget extends AbsFeedWidget {
    @Override
    public int getLayoutId() {
        return R.layout.feed_live_indicator;
    }

    @Override
    public BaseVideoItemView createView(View view) {
        return new FeedLiveIndicatorView(view);
    }
}

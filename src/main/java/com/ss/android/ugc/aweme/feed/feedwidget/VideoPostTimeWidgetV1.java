package com.ss.android.ugc.aweme.feed.feedwidget;

import android.view.View;

import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView;
import com.ss.android.ugc.aweme.feed.ui.VideoPostTimeViewV1;

/** A video item's post time, after the author's name. */
public class VideoPostTimeWidgetV1 extends AbsFeedWidget {
    @Override
    public BaseVideoItemView createView(View view) {
        return new VideoPostTimeViewV1(view);
    }
}

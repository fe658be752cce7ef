/*
 * Shows a post-time part through the async widget base: the layout is inflated in a post to the
 * container, a VideoPostTimeView is built on it, and data center changes are passed on to that
 * view.
 */
package com.ss.android.ugc.aweme.feed.feedwidget;

import android.view.View;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent;
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AbsAsyncFeedWidget;
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AsyncBaseVideoItemView;
import com.ss.android.ugc.aweme.feed.ui.VideoPostTimeView;

/** A video item's post time, after the author's name, built off the first frame. */
public class VideoPostTimeWidget extends AbsAsyncFeedWidget {
    @Override
    public AsyncBaseVideoItemView createView(View view) {
        return new VideoPostTimeView(view);
    }

    @Override
    public void onChanged(Object data) {
        // Changes that arrive before the posted inflation has built the view are dropped.
        if (eventReceiver != null && data instanceof DataCenterEvent) {
            eventReceiver.handleEvent((DataCenterEvent) data);
        }
    }
}

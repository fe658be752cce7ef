/*
 * Supplies the avatar part of a feed item: AbsFeedWidget.bind inflates R.layout.feed_avatar into
 * the container, wraps it in a FeedAvatarView and binds that view.
 */
package com.ss.android.ugc.aweme.feed.feedwidget;

import android.view.View;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView;
import com.ss.android.ugc.aweme.feed.ui.FeedAvatarView;

/** A video item's author avatar, which opens the author's profile. */
public class FeedAvatarWidget extends AbsFeedWidget {
    @Override
    public int getLayoutId() {
        return R.layout.feed_avatar;
    }

    @Override
    public BaseVideoItemView createView(View view) {
        return new FeedAvatarView(view);
    }
}

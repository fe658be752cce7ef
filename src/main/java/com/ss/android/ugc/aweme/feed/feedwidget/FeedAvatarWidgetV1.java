package com.ss.android.ugc.aweme.feed.feedwidget;

/** The avatar widget of the older widget set: the same avatar. */
public class FeedAvatarWidgetV1 extends FeedAvatarWidget {
}

package com.ss.android.ugc.aweme.feed;

import com.ss.android.ugc.aweme.feed.ui.LongPressLayout;

/** What a feed item's frame tells of a long press on it, at the press position. */
public interface LongPressCallback extends LongPressLayout.LongPressListener {
}

package com.ss.android.ugc.aweme.feed.listener;

/** Asked whether a view should keep a touch to itself. */
public interface InterceptListener {
    boolean shouldIntercept();
}

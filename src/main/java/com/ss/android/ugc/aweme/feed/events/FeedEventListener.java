package com.ss.android.ugc.aweme.feed.events;

/** Hears the feed's events. */
public interface FeedEventListener<T> {
    void onInternalEvent(T event);
}

package com.ss.android.ugc.aweme.feed.events;

/** Something that happened in the feed (type says what, e.g. 21 an anchor tap), with its object. */
public class FeedEvent {
    public final int type;
    public final Object param;

    public FeedEvent(int type, Object param) {
        this.type = type;
        this.param = param;
    }
}

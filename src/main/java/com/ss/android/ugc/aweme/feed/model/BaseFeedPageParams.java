package com.ss.android.ugc.aweme.feed.model;

/** What a feed page is: its event type (the "enter_from" of its logs). */
public class BaseFeedPageParams {
    public String eventType;
    /** What the page was opened for. */
    public com.ss.android.ugc.aweme.feed.param.FeedParam param = new com.ss.android.ugc.aweme.feed.param.FeedParam();

    public BaseFeedPageParams(String eventType) {
        this.eventType = eventType;
    }
}

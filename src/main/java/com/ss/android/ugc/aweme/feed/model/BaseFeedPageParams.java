package com.ss.android.ugc.aweme.feed.model;

/** What a feed page is: its event type (the "enter_from" of its logs). */
public class BaseFeedPageParams {
    public String eventType;

    public BaseFeedPageParams(String eventType) {
        this.eventType = eventType;
    }
}

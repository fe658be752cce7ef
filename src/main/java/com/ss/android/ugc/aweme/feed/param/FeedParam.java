package com.ss.android.ugc.aweme.feed.param;

import java.io.Serializable;

/** What a feed page was opened for: where from, which event and page type, and the notice that led to it. */
public class FeedParam implements Serializable {
    private String from;
    private String eventType;
    private int pageType;
    private int noticeType;
    private boolean isMyProfile;
    private boolean isFromPostList;
    private boolean isHotSpot;
    private PoiFeedParam poiFeedParam;

    public String getFrom() { return from; }
    public FeedParam setFrom(String from) { this.from = from; return this; }
    public String getEventType() { return eventType; }
    public FeedParam setEventType(String eventType) { this.eventType = eventType; return this; }
    public int getPageType() { return pageType; }
    public FeedParam setPageType(int pageType) { this.pageType = pageType; return this; }
    public int getNoticeType() { return noticeType; }
    public FeedParam setNoticeType(int noticeType) { this.noticeType = noticeType; return this; }
    public boolean isMyProfile() { return isMyProfile; }
    public FeedParam setMyProfile(boolean myProfile) { this.isMyProfile = myProfile; return this; }
    public boolean isFromPostList() { return isFromPostList; }
    /** The feed is a hot spot's videos. */
    public boolean isHotSpot() { return isHotSpot; }
    /** The place whose videos the page shows, if it shows a place's. */
    public PoiFeedParam getPoiFeedParam() { return poiFeedParam; }
    public FeedParam setPoiFeedParam(PoiFeedParam poiFeedParam) { this.poiFeedParam = poiFeedParam; return this; }
    public FeedParam setFromPostList(boolean fromPostList) { this.isFromPostList = fromPostList; return this; }
}

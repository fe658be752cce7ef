package com.ss.android.ugc.aweme.flowfeed.event;

/**
 * A change to a feed's recommended-user row, posted on the event bus: type 3, the user {@link #uid}
 * was taken off the row; type 1, the whole row at {@link #position} is to go.
 */
public class HeaderModel {
    public int type;
    public String uid;
    public int position;
}

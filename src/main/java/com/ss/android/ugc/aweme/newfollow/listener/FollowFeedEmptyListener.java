package com.ss.android.ugc.aweme.newfollow.listener;

/** Told when the empty follow feed's empty view is tapped. */
public interface FollowFeedEmptyListener {
    void onEmptyViewClick();
}

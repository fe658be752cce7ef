package com.ss.android.ugc.aweme.friends.model;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

/** A page of recent friends; an empty one stands in when loading them fails. */
public class RecentFriendModel {
    public List<User> users;
    /** Where the next page starts. */
    public long cursor;
    public boolean hasMore;
}

package com.ss.android.ugc.aweme.friends.model;

/** A page of recent friends; an empty one stands in when loading them fails. */
public class RecentFriendModel {
}

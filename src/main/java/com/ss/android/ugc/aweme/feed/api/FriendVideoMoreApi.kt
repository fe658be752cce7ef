package com.ss.android.ugc.aweme.feed.api

/** The API of a friend's "more videos" (experiment "friend_video_more"). */
interface FriendVideoMoreApi

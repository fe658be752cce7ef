package com.ss.android.ugc.aweme.unread

/** The user [userId] now has [count] unread items (posted on the app's event bus). */
class UnreadEvent(@JvmField val userId: String?, @JvmField val count: Int)

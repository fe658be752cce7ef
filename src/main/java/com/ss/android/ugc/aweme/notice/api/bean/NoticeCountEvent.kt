package com.ss.android.ugc.aweme.notice.api.bean

/** Posted on the event bus when the unread count of a notice group (e.g. 101 messages, 99 notices) changes. */
class NoticeCountEvent(@JvmField val group: Int, @JvmField val count: Int)

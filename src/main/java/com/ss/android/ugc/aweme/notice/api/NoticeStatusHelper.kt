package com.ss.android.ugc.aweme.notice.api

import com.ss.android.ugc.aweme.message.redPoint.DominoAdapterDsl

/** The unread notice counts by type (e.g. 101 messages, 99 notices), kept in the app's badge counts. */
object NoticeStatusHelper {
    private val counts get() = DominoAdapterDsl.getInstance().counts

    @JvmStatic
    fun updateCount(type: Int, count: Int) = counts.setCount(type, count)

    @JvmStatic
    fun getUnreadCount(type: Int): Int = counts.getCount(type) ?: 0

    @JvmStatic
    fun hasNotice(type: Int): Boolean = getUnreadCount(type) > 0

    @JvmStatic
    fun markNoticeRead(type: Int) = counts.setCount(type, 0)
}

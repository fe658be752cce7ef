/*
 * Publishes unread counts in two places. Each send method first stores the count in
 * NoticeStatusHelper, then posts a NoticeCountEvent with the same type and value on the event bus.
 */
package com.ss.android.ugc.aweme.im

import com.ss.android.ugc.aweme.im.service.ImNoticeCallback
import com.ss.android.ugc.aweme.notice.api.NoticeStatusHelper
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCountEvent
import com.ss.android.ugc.aweme.utils.EventBusUtils

// count types: 99 for notices, 101 for messages
class ImNoticeDispatcher : ImNoticeCallback {

    fun sendMessageCount(messageCount: Int) {
        NoticeStatusHelper.updateCount(101, messageCount)
        EventBusUtils.post(NoticeCountEvent(101, messageCount))
    }

    fun sendNoticeCount(noticeCount: Int) {
        NoticeStatusHelper.updateCount(99, noticeCount)
        EventBusUtils.post(NoticeCountEvent(99, noticeCount))
    }

    /**
     * Both counts are stored before either event is posted, so the stored state is complete before
     * any subscriber runs.
     */
    fun sendNoticeCounts(noticeCount: Int, messageCount: Int) {
        NoticeStatusHelper.updateCount(99, noticeCount)
        NoticeStatusHelper.updateCount(101, messageCount)

        EventBusUtils.post(NoticeCountEvent(99, noticeCount))
        EventBusUtils.post(NoticeCountEvent(101, messageCount))
    }

    /**
     * Only posts an event with type 11 and value -1. Unlike the send methods, it does not update
     * NoticeStatusHelper.
     */
    override fun clearNotice() {
        EventBusUtils.post(NoticeCountEvent(11,-1))
    }
}

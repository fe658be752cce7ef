package com.ss.android.ugc.aweme.notice.api.service

/** The notice counts' service: it hands out the notice service. */
interface CountService {
    fun getNoticeService(): NoticeService?
}

package com.ss.android.ugc.aweme.notice

import com.ss.android.ugc.aweme.notice.api.service.CountService
import com.ss.android.ugc.aweme.notice.api.service.NoticeService

/** The notice counts' service; the notice service it hands out is the notice module's own. */
class NoticeCountServiceImpl : CountService {
    override fun getNoticeService(): NoticeService? = NewsNoticeServiceImpl.getInstance(false)

    companion object {
        private val INSTANCE = NoticeCountServiceImpl()

        @JvmStatic
        fun createCountService(allowNull: Boolean): CountService = INSTANCE
    }
}

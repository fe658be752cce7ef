/*
 * Keeps notice services in lazy properties, so each factory runs only on first access.
 * getNoticeService reaches the NoticeService through the cached CountService.
 */
package com.ss.android.ugc.aweme.notice.api

import com.ss.android.ugc.aweme.notice.api.service.CountService
import com.ss.android.ugc.aweme.notice.api.service.NoticeService

object NoticeServiceLocator {

    val noticeServiceLazy by lazy { NoticeServiceFactory() }

    private val countServiceLazy by lazy {
        CountServiceFactory()
    }

    @JvmStatic
    fun getNoticeService(): NoticeService {
        // The !! throws NullPointerException when the CountService returns no NoticeService.
        return getCountService().getNoticeService()!!
    }

    private fun getCountService(): CountService {
        return countServiceLazy
    }
}

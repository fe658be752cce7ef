package com.ss.android.ugc.aweme.notice.api.page

import com.ss.android.ugc.aweme.notice.api.service.NoticeService

/** The notice module's service: it makes the Inbox page. */
interface NoticeServiceApi : NoticeService {
    fun createFragment(): NoticeListPage
}

package com.ss.android.ugc.aweme.notice.api.page

/** The notice module's service: it makes the Inbox page. */
interface NoticeServiceApi {
    fun createFragment(): NoticeListPage
}

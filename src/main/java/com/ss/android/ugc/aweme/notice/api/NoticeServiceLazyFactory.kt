/*
 * Same body as NoticeServiceFactory; each invoke returns NewsNoticeServiceImpl.getInstance(false),
 * meaning the registered service or the shared singleton.
 */
package com.ss.android.ugc.aweme.notice.api

import com.ss.android.ugc.aweme.notice.NewsNoticeServiceImpl
import com.ss.android.ugc.aweme.notice.api.page.NoticeServiceApi

object NoticeServiceLazyFactory : () -> NoticeServiceApi {
    override fun invoke(): NoticeServiceApi {
        return NewsNoticeServiceImpl.getInstance(false)
    }
}

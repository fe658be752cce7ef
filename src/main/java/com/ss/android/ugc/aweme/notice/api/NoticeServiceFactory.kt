/*
 * Function object returning NewsNoticeServiceImpl.getInstance(false), so callers get the
 * locator-registered or the shared notice service.
 */
package com.ss.android.ugc.aweme.notice.api

import com.ss.android.ugc.aweme.notice.NewsNoticeServiceImpl
import com.ss.android.ugc.aweme.notice.api.page.NoticeServiceApi

object NoticeServiceFactory : () -> NoticeServiceApi {
    override fun invoke(): NoticeServiceApi {
        return NewsNoticeServiceImpl.getInstance(false)
    }
}

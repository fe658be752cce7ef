/*
 * Same body as CountServiceFactory: each invoke returns
 * NoticeCountServiceImpl.createCountService(false), and this object keeps no cached result.
 */
package com.ss.android.ugc.aweme.notice.api

import com.ss.android.ugc.aweme.notice.NoticeCountServiceImpl
import com.ss.android.ugc.aweme.notice.api.service.CountService

object CountServiceLazyFactory : () -> CountService {
    override fun invoke(): CountService {
        return NoticeCountServiceImpl.createCountService(false)
    }
}

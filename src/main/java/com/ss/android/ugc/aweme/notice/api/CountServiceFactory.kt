/*
 * Function object that yields a CountService by calling
 * NoticeCountServiceImpl.createCountService(false) on each invoke.
 */
package com.ss.android.ugc.aweme.notice.api

import com.ss.android.ugc.aweme.notice.NoticeCountServiceImpl
import com.ss.android.ugc.aweme.notice.api.service.CountService

object CountServiceFactory : () -> CountService {
    override fun invoke(): CountService {
        return NoticeCountServiceImpl.createCountService(false)
    }
}

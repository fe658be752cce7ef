/*
 * Function object whose invoke delegates to RedPointServiceImpl to create a RedPointService,
 * passing false, on every call.
 */
package com.ss.android.ugc.aweme.notice

import com.ss.android.ugc.aweme.di.RedPointServiceImpl
import com.ss.android.ugc.aweme.notice.api.service.RedPointService

object RedPointServiceFactory : () -> RedPointService {
    override fun invoke(): RedPointService {
        return RedPointServiceImpl.createRedPointServicebyMonsterPlugin(false)
    }
}

/*
 * Object usable as a no-argument function; each invoke asks RedPointServiceImpl for an
 * OldRedPointService, passing false.
 */
package com.ss.android.ugc.aweme.notice

import com.ss.android.ugc.aweme.di.RedPointServiceImpl
import com.ss.android.ugc.aweme.notice.api.service.OldRedPointService

object OldRedPointServiceFactory : () -> OldRedPointService {
    override fun invoke(): OldRedPointService {
        return RedPointServiceImpl.createOldRedPointServicebyMonsterPlugin(false)
    }
}

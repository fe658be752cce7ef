/*
 * Serves both red-point interfaces from one object, so callers of either factory get the same
 * instance.
 */
package com.ss.android.ugc.aweme.di

import com.ss.android.ugc.aweme.notice.api.service.OldRedPointService
import com.ss.android.ugc.aweme.notice.api.service.RedPointService

/** The red points' service, in both of its forms. */
class RedPointServiceImpl : RedPointService, OldRedPointService {
    companion object {
        /**
         * Built once, when the companion is first used; both factories return it.
         */
        private val INSTANCE = RedPointServiceImpl()

        @JvmStatic
        fun createRedPointServicebyMonsterPlugin(allowNull: Boolean): RedPointService = INSTANCE

        @JvmStatic
        fun createOldRedPointServicebyMonsterPlugin(allowNull: Boolean): OldRedPointService = INSTANCE
    }
}

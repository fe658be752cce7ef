/*
 * Reports whether recommendation is locked for the current user, answering false when no current
 * user info is available.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.ss.android.ugc.aweme.port.`in`.ServiceLocator

object RecommendPermissionProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return ServiceLocator.get().recommendSettingService().currentUserInfo()?.isRecommendLocked
                ?: false
    }
}

package com.ss.android.ugc.aweme.profile.guide

import com.ss.android.ugc.aweme.account.AccountUserProxyService

/** The profile guide: asking the signed-in user to fill in a unique id ([ProfileGuideFillUniqueIdDialogFragment]). */
object ProfileGuideHelper {
    /** Whether the guide may show: a user is signed in whose profile has no unique id yet. */
    @JvmStatic
    fun canShowProfileGuide(): Boolean {
        val service = AccountUserProxyService.get()
        return service.isLogin && service.curUser?.uniqueId.isNullOrEmpty()
    }
}

package com.ss.android.ugc.aweme

import com.ss.android.ugc.aweme.account.AccountProxyService

/** The refresh of the signed-in user's trusted state; its answers go to RefreshResultCallback and RefreshTargetStateCallback. */
class RefreshProperty {
    /** The signed-in user's sec uid, null when nobody is signed in. */
    fun getCurSecUserId(): String? = AccountProxyService.userService().curSecUserId?.takeIf { it.isNotEmpty() }
}

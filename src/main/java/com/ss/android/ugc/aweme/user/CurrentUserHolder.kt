package com.ss.android.ugc.aweme.user

import com.ss.android.ugc.aweme.account.AccountProxyService

/** The signed-in user as the user module sees it: the account service's current user. */
class CurrentUserHolder private constructor() {
    fun getCurUserId(): String? = AccountProxyService.userService().curUserId

    companion object {
        @JvmStatic
        val instance = CurrentUserHolder()
    }
}

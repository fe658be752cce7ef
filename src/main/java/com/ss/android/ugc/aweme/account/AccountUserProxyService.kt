package com.ss.android.ugc.aweme.account

import com.ss.android.ugc.aweme.IAccountUserService

/** The account's user service (the signed-in user), as the relation pages reach it. */
object AccountUserProxyService {
    @JvmStatic
    fun get(): IAccountUserService = AccountProxyService.userService()
}

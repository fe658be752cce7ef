package com.ss.android.ugc.aweme.im.sdk.utils

import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.im.service.model.IMUser

/** The signed-in account, as the account service holds it. */
object CurrentUserHolder {
    @JvmStatic
    fun isLoggedIn(): Boolean = AccountProxyService.userService().isLogin

    @JvmStatic
    fun isLogin(): Boolean = isLoggedIn()

    @JvmStatic
    fun getCurrentUid(): Long = AccountProxyService.userService().curUserId.toLongOrNull() ?: 0L

    @JvmStatic
    fun getCurrentUser(): IMUser? = IMUser.fromUser(AccountProxyService.userService().curUser)

    /** Whether user is the signed-in account. */
    @JvmStatic
    fun isSelf(user: IMUser?): Boolean = user?.uid != null && user.uid == AccountProxyService.userService().curUserId
}

/*
 * Stand-in for the account-linking (vcd) library's com.ss.android.ugc.vcd.ServiceProvider (not
 * served by the registry): how the library reaches the app's account services, which the app
 * keeps at AccountProxyService. Kotlin and Java callers use it under several names.
 */
package com.ss.android.ugc.vcd

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.IVcdService
import com.ss.android.ugc.aweme.account.AccountProxyService

object ServiceProvider {
    @JvmStatic
    val instance: ServiceProvider
        get() = this

    @JvmStatic
    val userService: IAccountUserService
        @JvmName("userServiceValue") get() = AccountProxyService.userService()

    @JvmStatic
    fun accountService(): IAccountService = AccountProxyService.get()

    @JvmStatic
    fun getAccountService(): IAccountService = accountService()

    fun accountUserService(): IAccountUserService = userService

    @JvmStatic
    fun userService(): IAccountUserService = userService

    @JvmStatic
    fun getUserService(): IAccountUserService = userService

    @JvmStatic
    fun vcdService(): IVcdService = accountService().vcdService()

    @JvmStatic
    fun getVcdService(): IVcdService = vcdService()
}

/*
 * A Function0 that, on each invoke, asks ServiceProvider's user service for the current user and
 * returns it.
 */
package com.ss.android.ugc.aweme.iesapi

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.vcd.ServiceProvider

object AuthActivityCurrentUser :Function0<User>{
    override fun invoke(): User {
        val userService = ServiceProvider.getUserService()
        return userService.getCurUser()
    }
}

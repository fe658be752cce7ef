package com.ss.android.ugc.aweme.account.util

import com.ss.android.ugc.aweme.account.login.model.BaseLoginMethod

/** How requests name the kind of a remembered sign-in. */
object LoginTypeUtils {
    /** The sign-in's kind, by its method's name. */
    @JvmStatic
    fun getLoginType(method: BaseLoginMethod): String = method.loginMethodName.name
}

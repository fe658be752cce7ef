/*
 * A predicate that matches any login method whose uid equals the captured method's uid.
 */
package com.ss.android.ugc.aweme.account.login

import com.ss.android.ugc.aweme.account.login.model.BaseLoginMethod

class LoginMethodMatchFilter(private val loginMethod:BaseLoginMethod):(BaseLoginMethod) -> Boolean{
    override fun invoke(method:BaseLoginMethod):Boolean {
        return method.uid == loginMethod.uid
    }
}

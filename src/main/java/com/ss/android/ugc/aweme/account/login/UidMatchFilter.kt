/*
 * A predicate that is true for login methods whose uid equals the given string.
 */
package com.ss.android.ugc.aweme.account.login

import com.ss.android.ugc.aweme.account.login.model.BaseLoginMethod

class UidMatchFilter(private val uid:String):(BaseLoginMethod) ->Boolean {
    override fun invoke(method:BaseLoginMethod):Boolean {
        return method.uid == uid
    }
}

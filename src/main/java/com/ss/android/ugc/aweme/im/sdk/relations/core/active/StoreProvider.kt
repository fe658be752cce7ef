/*
 * Function object that returns a newly constructed UserActiveStatusRepo on each invocation, so two
 * invocations give two separate repos. A supported Robust patch result is returned in its place.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status.UserActiveStatusRepo

object StoreProvider : () -> UserActiveStatusRepo {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): UserActiveStatusRepo {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 124347)
        if (result.isSupported) {
            return result.result as UserActiveStatusRepo
        }
        return UserActiveStatusRepo()
    }
}

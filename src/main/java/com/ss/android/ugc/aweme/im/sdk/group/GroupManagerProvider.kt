/*
 * Singleton function object that supplies GroupManager instances: unless a patch handles the call
 * and returns its result, each invocation builds a new GroupManager(null) rather than reusing one.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object GroupManagerProvider : () -> GroupManager {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): GroupManager {
        return PatchProxy.proxy(
            arrayOf<Any?>(), this, changeQuickRedirect, false, 120787
        ).let {
            if (it.isSupported) {
                it.result as GroupManager
            } else {
                GroupManager(null)
            }
        }
    }
}

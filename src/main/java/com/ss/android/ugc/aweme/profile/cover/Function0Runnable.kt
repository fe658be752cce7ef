/*
 * Adapts a Kotlin no-argument lambda to java.lang.Runnable so it can be posted wherever a Runnable
 * is accepted. Each run calls the lambda once, unless PatchProxy reports that a patch took the
 * call.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class Function0Runnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(
            arrayOf<Any>(), this,
            changeQuickRedirect, false, 155600).isSupported) {
            return
        }

        action()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

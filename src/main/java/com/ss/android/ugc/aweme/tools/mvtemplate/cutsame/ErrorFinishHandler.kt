/*
 * Turns any Throwable into a failure report through onFinish, passing null text and the code
 * -1004. The throwable itself is never inspected, so all errors map to that same code.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ErrorFinishHandler internal constructor(
        private val onFinish: (text: String?, err: Int) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // If the redirect handles the call, onFinish is not called at all.
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 196183).isSupported) {
            return
        }
        onFinish(null, -1004)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

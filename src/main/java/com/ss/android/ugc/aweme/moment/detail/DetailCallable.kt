/*
 * Wraps a no-argument function returning MomentDetailResponse in a Callable so TaskExecutor can
 * run it, invoking the function on the executing thread unless PatchProxy supplies the result.
 */
package com.ss.android.ugc.aweme.moment.detail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.moment.list.MomentDetailResponse
import java.util.concurrent.Callable

class DetailCallable(private val function: Function0<MomentDetailResponse>) : Callable<Any?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun call(): Any? {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 140682)
        return if (result.isSupported) {
            result.result
        } else function.invoke()
    }
}

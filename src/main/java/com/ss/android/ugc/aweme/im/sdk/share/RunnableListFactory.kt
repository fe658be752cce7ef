/*
 * Supplies a new empty mutable list of Runnable on each invoke, as a Function0 that can be passed
 * wherever a list factory is expected. A patch hook may supply the list instead.
 */
package com.ss.android.ugc.aweme.im.sdk.share

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.functions.Function0

object RunnableListFactory : Function0<MutableList<Runnable>> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): MutableList<Runnable>{
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 124874)
        if (result.isSupported) {
            return result.result as MutableList<Runnable>
        }
        // Each call builds a fresh list, so separate callers never share one instance.
        return mutableListOf()
    }
}

/*
 * Maps an integer to a View visibility code: values above 1 yield 0 and everything else yields 8.
 * Callers share the stateless INSTANCE.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.Lambda

class IntToVisibilityMapper internal constructor() : Lambda<Int>(1), Function1<Int, Int> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val INSTANCE = IntToVisibilityMapper()
    }

    override fun invoke(it: Int): Int {
        // If PatchProxy reports the call as supported, its result is cast to Int and returned in
        // place of the mapping below.
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 24243)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // VISIBLE (0) when the count is greater than 1, otherwise GONE (8)
        val i: Int
        // Boundary example: an input of 1 gives 8 and an input of 2 gives 0. Zero and negative
        // inputs also give 8.
        if (it > 1) {
            i = 0
        } else {
            i = 8
        }
        return i
    }
}

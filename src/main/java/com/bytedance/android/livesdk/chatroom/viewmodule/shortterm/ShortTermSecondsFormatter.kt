/*
 * Formats the first element of a Pair as whole seconds with an "s" suffix, as an RxJava Function.
 * The second element is ignored, and one stateless INSTANCE is shared.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.shortterm

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import io.reactivex.functions.Function

class ShortTermSecondsFormatter internal constructor() : Function<Pair<*, *>, String> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val INSTANCE = ShortTermSecondsFormatter()
    }

    override fun apply(pair: Pair<*, *>): String {
        // When PatchProxy reports the call as supported, its String result is returned and no
        // formatting happens.
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(pair), this, changeQuickRedirect, false, 24996)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        val stringBuilder = StringBuilder()
        // first must be a non-null Number; toLong truncates fractions, so 12.9 becomes "12s". A
        // null or non-numeric first throws.
        stringBuilder.append((pair.first as Number).toLong())
        stringBuilder.append('s')
        return stringBuilder.toString()
    }
}

/*
 * Builds a seconds label from a Pair by taking its first element as a number, dropping any
 * fraction and appending "s". The second element is never read, and callers reuse the single
 * INSTANCE.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.shortterm

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import io.reactivex.functions.Function

class ShortTermSecondsFormatterAlt internal constructor() : Function<Pair<*, *>, String> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val INSTANCE = ShortTermSecondsFormatterAlt()
    }

    override fun apply(pair: Pair<*, *>): String {
        // A supported PatchProxy result is cast to String and replaces the label built below.
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(pair), this, changeQuickRedirect, false, 25001)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        val stringBuilder = StringBuilder()
        // Casting to Number fails on null or non-numeric values. A value of 7.99 truncates to 7,
        // giving "7s", and -3 gives "-3s".
        stringBuilder.append((pair.first as Number).toLong())
        stringBuilder.append('s')
        return stringBuilder.toString()
    }
}

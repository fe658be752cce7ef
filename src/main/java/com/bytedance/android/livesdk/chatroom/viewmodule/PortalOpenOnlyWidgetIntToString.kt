/*
 * Converts an integer to its decimal string through a shared, stateless INSTANCE. For example, 42
 * becomes "42" and -3 becomes "-3".
 */
package com.bytedance.android.livesdk.chatroom.viewmodule

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.Lambda

class PortalOpenOnlyWidgetIntToString internal constructor() : Lambda<String>(1), Function1<Int, String> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val INSTANCE = PortalOpenOnlyWidgetIntToString()
    }

    override fun invoke(it: Int): String {
        // When PatchProxy reports the call as supported, its result is cast to String and
        // returned, and the conversion is skipped.
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 24238)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return it.toString()
    }
}

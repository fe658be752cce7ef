package com.bytedance.android.livesdk.chatroom.viewmodule

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import io.reactivex.functions.Function

/**
 * Reduces an emitted list to its element count for downstream mapping.
 */
class ListSizeMapper internal constructor() : Function<List<*>, Int> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val INSTANCE = ListSizeMapper()
    }

    override fun apply(list: List<*>): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 24245)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // An empty list yields 0, which the visibility mapper turns into hidden.
        return list.size
    }
}

/*
 * Maps an Int to its decimal text as one shared function object, for example 42 to "42" and -7 to
 * "-7". When PatchProxy reports isSupported, its string is returned instead.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object IntegerToStringMapper : (Int) -> String {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(integer: Int): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(integer), this, changeQuickRedirect, false, 24193)
        if (result.isSupported) {
            return (result.result as String)
        } else {
            return integer.toString()

        }
    }
}

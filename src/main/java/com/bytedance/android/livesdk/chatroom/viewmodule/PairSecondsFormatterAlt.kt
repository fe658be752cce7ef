/*
 * Gives the same text as PairSecondsFormatter under its own patch id: the first value truncated to
 * Int with an s appended, so Pair(0L, 60L) gives "0s". The second value is unused.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import kotlin.Pair

object PairSecondsFormatterAlt : (Pair<Long, Long>) -> String{
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(pair: Pair<Long, Long>): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(pair), this, changeQuickRedirect, false, 24192)
        if (result.isSupported) {
            return (result.result as String)
        } else {
            return "${pair.first.toInt()}s"
        }
    }
}

/*
 * Formats a pair of group and count as text, for use as a (Pair<Int, Int>) -> String function.
 */
package com.ss.android.ugc.aweme.notification

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object PairCountFormatter : (Pair<Int, Int>) -> String {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(pair: Pair<Int, Int>): String {
        val result = PatchProxy.proxy(arrayOf<Any>(pair), this, changeQuickRedirect, false, 145283)
        if (result.isSupported) return result.result as String
        // Example: Pair(1, 9) gives group(1)=9.
        return "group(${pair.first})=${pair.second}"
    }
}

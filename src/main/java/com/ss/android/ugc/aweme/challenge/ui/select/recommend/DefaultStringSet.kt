/*
 * Each invoke builds a new, empty HashSet of strings for use as a Function0 default factory; when
 * the PatchProxy result reports isSupported, its result is cast unchecked and returned instead.
 */
package com.ss.android.ugc.aweme.challenge.ui.select.recommend

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.functions.Function0

object DefaultStringSet : Function0<HashSet<String>> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): HashSet<String> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 61206)
        return if (result.isSupported) result.result as HashSet<String> else HashSet()
    }
}

/*
 * Each invoke hands back a new, empty SparseIntArray, so this object serves as a Function0 default
 * factory; when the PatchProxy result reports isSupported, its result is returned instead of a new
 * array.
 */
package com.ss.android.ugc.aweme.challenge.ui.select.recommend

import android.util.SparseIntArray
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.functions.Function0

object DefaultSparseIntArray : Function0<SparseIntArray> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): SparseIntArray {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 61205)
        return if (result.isSupported) result.result as SparseIntArray else SparseIntArray()
    }
}

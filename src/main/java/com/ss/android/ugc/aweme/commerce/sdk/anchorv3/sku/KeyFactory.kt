/*
 * Turns a class into a view model store key as a parameterless String function, the shape
 * ViewModelCreator takes as its keyFactory.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.sku

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.reflect.KClass

class KeyFactory(private val viewModelClass: KClass<*>) : () -> String {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 66752)
        if (result.isSupported) return result.result as String
        // getName gives the binary name, so a nested class Inner in Outer yields a key ending in
        // Outer$Inner.
        return viewModelClass.java.name
    }
}

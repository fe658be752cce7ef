/*
 * Wraps a class so that calling the wrapper yields the class's fully qualified Java name, usable
 * as a view model store key.
 */
package com.ss.android.ugc.aweme.poi.rate.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.reflect.KClass

class ViewModelClassName(private val viewModelClass: KClass<*>) : () -> String {
    override fun invoke(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 151801)
        if (proxyResult.isSupported) {
            return (proxyResult.result as String);
        }
        // Nested classes yield a binary name with a dollar sign, such as Outer$Inner.
        return viewModelClass.java.name
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

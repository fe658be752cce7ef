/*
 * Supplies the view model class's fully qualified JVM name as the ViewModelProvider key. Each
 * class therefore maps to a single instance per fragment store, unless PatchProxy returns a
 * different string.
 */
package com.ss.android.ugc.aweme.detail.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

class ViewModelNameProvider(private val viewModelClass: KClass<*>) : () -> String {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null;
    }

    override fun invoke(): String {
        val patchProxyResult=PatchProxy.proxy(arrayOf(),this, changeQuickRedirect,false,82497)
        return if (patchProxyResult.isSupported) patchProxyResult.result as String else viewModelClass.java.name;
    }
}

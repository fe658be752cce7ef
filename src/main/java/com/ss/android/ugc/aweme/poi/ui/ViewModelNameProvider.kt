/*
 * Produces the key under which the fragment stores its view model: the Java name of the given
 * class. Each fragment therefore keeps one instance per view model class.
 */
package com.ss.android.ugc.aweme.poi.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

internal class ViewModelNameProvider(private val viewModelClass: KClass<*>) : () -> String {
    override fun invoke(): String {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 152558)
        return if (patch.isSupported) {
            patch.result as String
        } else viewModelClass.java.name
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

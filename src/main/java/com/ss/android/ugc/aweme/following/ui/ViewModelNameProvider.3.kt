package com.ss.android.ugc.aweme.following.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

/**
 * Supplies the view model's Java class name, usable as its store key.
 */
class ViewModelNameProvider(
    private val viewModelClass: KClass<*>
) : () -> String {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 110186)
        // A patched result replaces the class name and must be a String.
        if (result.isSupported) return result.result as String
        return viewModelClass.java.name
    }
}

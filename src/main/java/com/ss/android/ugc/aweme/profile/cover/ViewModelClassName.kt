/*
 * A key factory for ViewModelCreator that returns the fully qualified JVM name of the given
 * KClass, giving one key per view model class.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

/**
 * Supplies the view model class name, used as the view model key.
 */
class ViewModelClassName(private val viewModelClass: KClass<*>) : () -> String {
    companion object{
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * A supported PatchProxy result is cast to String and returned in place of the class name.
     */
    override fun invoke(): String {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 155750)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as String
        }
        // java.name is the binary name, so a nested class appears with a $ between the outer and
        // inner names.
        return viewModelClass.java.name
    }
}

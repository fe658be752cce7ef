/*
 * Returns the JVM binary name of the Kotlin class given at construction, through Class.getName, on
 * every call, unless a Robust patch on changeQuickRedirect handles the call first.
 */
package com.ss.android.ugc.aweme.commerce.sdk.collection

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

class ViewModelClassNameGetter(private val viewModelClass: KClass<*>) : () -> String {
    companion object {
        /**
         * This field lives in the companion, so one patch redirect covers every instance.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): String {
        val patchRedirectResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 67505)
        @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
        if (patchRedirectResult.isSupported) return patchRedirectResult.result as String

        return viewModelClass.java.name
    }
}

/*
 * Produces a string from a class: its JVM binary name.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.videos

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

class ViewModelClassNameProvider(private val viewModelClass: KClass<*>) : () -> String {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): String {
        // A supported PatchProxy result is returned in place of the class name.
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 69605)
        return if (proxy.isSupported) {
            proxy.result as String
        } else {
            // java.name includes the package and marks nested classes with $, as in
            // a.b.Outer$Inner. The same class always yields the same string.
            viewModelClass.java.name
        }
    }
}

/*
 * Supplies a view model key: the JVM class name of viewModelClass, for example
 * com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverCropViewModel, unless a patch
 * returns its own string.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

class ViewModelNameProvider(private val viewModelClass: KClass<*>) : () -> String {

    override operator fun invoke(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 155575)
        return if (result.isSupported) result.result as String else viewModelClass.java.name
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

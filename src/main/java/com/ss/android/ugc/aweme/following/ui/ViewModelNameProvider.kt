/*
 * Supplies a view-model key as a function by returning the Java class name. For example,
 * ConnectedRelationListViewModel gives
 * com.ss.android.ugc.aweme.following.ui.viewmodel.ConnectedRelationListViewModel.
 */
package com.ss.android.ugc.aweme.following.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

class ViewModelNameProvider(private val viewModelClass: KClass<*>) : () -> String {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 109968)
        if (result.isSupported) {
            return result.result as String
        }
        return viewModelClass.java.name
    }
}

/*
 * Produces the key that identifies an item's view model by joining the scope's runtime class name
 * and the view model's Java class name with an underscore.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category

import com.bytedance.domino.ext.jedi.recyclerview.ItemScope
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

/**
 * Key of the item view model: scope class name and view model class name.
 */
class CategoryViewModelKeyProvider(private val scope: ItemScope, private val viewModelClass: KClass<*>) : (() -> String) {
    override fun invoke(): String = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61903)
            .run {
                if (isSupported) return@run result as String
                // For example, scope class a.B and view model c.D give "a.B_c.D". Every item under
                // the same scope class therefore gets the same key.
                scope.javaClass.name + '_' + viewModelClass.java.name
            }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

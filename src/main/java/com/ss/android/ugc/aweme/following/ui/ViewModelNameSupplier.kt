/*
 * Supplies the Java class name of a view model class as a string, matching the keyFactory
 * parameter of the view model creators.
 */
package com.ss.android.ugc.aweme.following.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

internal class ViewModelNameSupplier(private val viewModelClass: KClass<*>) : () -> String {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

	override fun invoke(): String {
		val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 110189)
		// For FollowingRelationViewModel this gives
		// com.ss.android.ugc.aweme.following.ui.viewmodel.FollowingRelationViewModel.
		return if (result.isSupported) result.result as String
		else viewModelClass.java.name
	}
}

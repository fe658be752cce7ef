package com.ss.android.ugc.aweme.following.ui

import kotlin.reflect.KClass

/**
 * Same as ViewModelClassNameProvider: keys on the JVM class name.
 */
internal class ViewModelNameProvider(private val viewModelClass: KClass<*>) : Function0<String> {
	override fun invoke(): String {
		return viewModelClass.java.name
	}
}

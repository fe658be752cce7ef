/*
 * Returns the JVM name of the given class on each call, for example a.b.Foo for a class Foo in
 * package a.b.
 */
package com.ss.android.ugc.aweme.following.ui

import kotlin.reflect.KClass

internal class ViewModelClassNameProvider(private val viewModelClass: KClass<*>) : Function0<String> {
	override fun invoke(): String {
		return viewModelClass.java.name
	}
}

/*
 * Produces the Java binary name of the wrapped class each time it is invoked.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.commodities

import kotlin.reflect.KClass

internal class ViewModelClassName(private val viewModelClass: KClass<*>) : () -> String {
  override fun invoke(): String = viewModelClass.java.name
}

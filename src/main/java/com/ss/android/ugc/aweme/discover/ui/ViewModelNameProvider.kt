/*
 * Returns the JVM binary class name of the wrapped view model class each time it is invoked.
 */
package com.ss.android.ugc.aweme.discover.ui

import kotlin.reflect.KClass

class ViewModelNameProvider(
    private val viewModelClass: KClass<*>
) : () -> String {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}

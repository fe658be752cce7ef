/*
 * Each call returns the fully qualified JVM class name of the KClass given at construction.
 */
package com.ss.android.ugc.aweme.challenge.ui

import kotlin.jvm.functions.Function0
import kotlin.reflect.KClass

internal class ViewModelNameProvider(private val viewModelClass: KClass<*>) : Function0<String> {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}

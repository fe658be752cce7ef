/*
 * Yields the view-model store key as the class's fully qualified JVM name.
 */
package com.ss.android.ugc.aweme.friends.ui

import kotlin.reflect.KClass

internal class RecommendListViewModelKeyFactory(private val viewModelClass: KClass<*>) : () -> String {
    override fun invoke(): String = viewModelClass.java.name
}

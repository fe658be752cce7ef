/*
 * Keys the search-user view model by the class's fully qualified JVM name.
 */
package com.ss.android.ugc.aweme.friends.ui

import kotlin.reflect.KClass

internal class SearchUserViewModelKeyFactory(private val viewModelClass: KClass<*>) : () -> String {
    override fun invoke(): String = viewModelClass.java.name
}

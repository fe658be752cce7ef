/*
 * When invoked, yields the JVM binary name of the supplied Kotlin class.
 */
package com.ss.android.ugc.aweme.favorites.ui

import kotlin.reflect.KClass

class MediaMixViewModelClassName(private val viewModelClass: KClass<*>)
    : () -> String {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}

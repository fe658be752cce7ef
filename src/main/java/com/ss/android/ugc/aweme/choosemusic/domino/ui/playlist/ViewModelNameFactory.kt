/*
 * Returns the view model class's fully qualified JVM name, used as the provider key.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import kotlin.reflect.KClass

internal class ViewModelNameFactory(private val viewModelClass: KClass<*>) : () -> String {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}

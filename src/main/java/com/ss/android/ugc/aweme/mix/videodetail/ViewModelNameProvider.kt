/*
 * Returns the fully qualified JVM name of the given ViewModel class, which fits
 * JediViewModelFactory's keyFactory slot.
 */
package com.ss.android.ugc.aweme.mix.videodetail

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

class ViewModelNameProvider(private val viewModelClass: KClass<out ViewModel>) : () -> String {

    override operator fun invoke(): String = viewModelClass.java.name
}

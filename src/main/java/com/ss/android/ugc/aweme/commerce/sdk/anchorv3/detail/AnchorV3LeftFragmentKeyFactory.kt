/*
 * Supplies the view model class's fully qualified JVM name as the ViewModel store key.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.detail

import kotlin.reflect.KClass

class AnchorV3LeftFragmentKeyFactory(private val viewModelClass: KClass<*>) : () -> String {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}

/*
 * Lets an implementer hand out a ReflectViewModelFactory for creating ViewModels.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.select

interface ViewModelFactoryProvider {
    fun getViewModelFactory(): ReflectViewModelFactory
}

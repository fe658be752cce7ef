/*
 * Supplies the lazily built view model for AuthAppListFragment. ViewModelProviders, scoped to the
 * fragment's activity, returns the instance stored under the class-name key or creates one, so
 * fragments of one activity share it.
 */
package com.ss.android.ugc.aweme.setting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ViewModelFactories
import kotlin.reflect.KClass

class ViewModelInitializer(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out JediViewModel<*>>,
    private val inlinedViewModelClass: KClass<out JediViewModel<*>>
) : () -> JediViewModel<*> {

    override fun invoke(): JediViewModel<*> = ViewModelProviders
        .of(fragment.requireActivity(), ViewModelFactories.defaultFactory())
        .get(inlinedViewModelClass.java.name, viewModelClass.java)
}

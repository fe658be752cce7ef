package com.ss.android.ugc.aweme.following.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ViewModelFactories
import kotlin.reflect.KClass

/**
 * Provides the JediViewModel that is bound to the fragment's host Activity.
 */
class ActivityViewModelFactory<VM : JediViewModel<*>>(private val fragment: Fragment,
                                                      private val viewModelClass: KClass<VM>,
                                                      private val viewModelClassInlined: KClass<*>) :
        () -> JediViewModel<*> {
  override fun invoke(): JediViewModel<*> {
    // The key is the name of viewModelClassInlined, not viewModelClass, so fragments sharing that
    // key share one Activity-scoped instance; requireActivity throws if the fragment is detached.
    return ViewModelProviders.of(fragment.requireActivity(), ViewModelFactories.defaultFactory())
        .get(viewModelClassInlined.java.name, viewModelClass.java)
  }
}

package com.ss.android.ugc.aweme.following.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ViewModelFactories
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

/**
 * Provides the JediViewModel that is bound to the fragment's host Activity.
 */
class ActivityViewModelFactory<VM : JediViewModel<*>>(private val fragment: Fragment,
                                                      private val viewModelClass: KClass<VM>,
                                                      private val viewModelClassInlined: KClass<*>) :
        () -> JediViewModel<*> {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun invoke(): JediViewModel<*> {
    // When a patch handles this call, its result is returned as the view model without any check.
    val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 110185)
    if (result.isSupported) return result.result as JediViewModel<*>
    // The key is the name of viewModelClassInlined, not viewModelClass, so fragments sharing that
    // key share one Activity-scoped instance; requireActivity throws if the fragment is detached.
    return ViewModelProviders.of(fragment.requireActivity(), ViewModelFactories.defaultFactory())
        .get(viewModelClassInlined.java.name, viewModelClass.java)
  }
}

/*
 * Supplies a JediViewModel scoped to the activity that hosts the given fragment, for use as a lazy
 * initializer. Fragments of the same activity that ask with the same key get one shared instance.
 * ViewModelProviders returns the existing instance for the key, or builds one with the default
 * factory.
 */
package com.ss.android.ugc.aweme.following.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ViewModelFactories
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

class ActivityViewModelProvider(
        private val thisActivityViewModel: Fragment,
        private val viewModelClass: KClass<out JediViewModel<*>>,
        private val viewModelClassInlined: KClass<out JediViewModel<*>>
) : () -> JediViewModel<*> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): JediViewModel<*> {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 109967)
        if (result.isSupported) {
            return result.result as JediViewModel<*>
        }
        // requireActivity throws while the fragment is detached. The key is the Java name of
        // viewModelClassInlined, and the returned type is viewModelClass.
        return ViewModelProviders.of(thisActivityViewModel.requireActivity(), ViewModelFactories.defaultFactory())
                .get(viewModelClassInlined.java.name, viewModelClass.java)
    }
}

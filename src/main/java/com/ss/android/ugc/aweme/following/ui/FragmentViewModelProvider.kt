/*
 * Builds a fragment-scoped JediViewModel for use as a lazy initializer. It fetches or creates the
 * instance under the key from keyFactory, and runs any binder registered for
 * ConnectedRelationListViewModel. It then sets the initial state by passing the current state and
 * the fragment's arguments through argumentsAcceptor.
 */
package com.ss.android.ugc.aweme.following.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.following.ui.viewmodel.ConnectedRelationListViewModel
import kotlin.reflect.KClass

class FragmentViewModelProvider<in S : JediState>(
        private val thisViewModel: Fragment,
        private val keyFactory: () -> String,
        private val viewModelClass: KClass<out JediViewModel<*>>,
        private val argumentsAcceptor: Function2<S, Bundle?, S>
) : () -> JediViewModel<*> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): JediViewModel<*> {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 109970)
        if (result.isSupported) {
            return result.result as JediViewModel<*>
        }
        // The fragment must implement FactoryProvider, or this cast throws. Its factory creates
        // the view model only when none exists yet for the key.
        return ViewModelProviders.of(thisViewModel, (thisViewModel as FactoryProvider<*>).provideFactory())
                .get(keyFactory(), viewModelClass.java)
                .also {
                    // Safe call: when no binder is registered for the class, this step is skipped.
                    it.binders.forClass(ConnectedRelationListViewModel::class.java)?.binding(it)
                    it.initialize {
                        val stateResult = PatchProxy.proxy(arrayOf(this), this, changeQuickRedirect, false, 109969)
                        if (stateResult.isSupported) {
                            stateResult.result as JediState
                        } else {
                            // Arguments can be null, for a fragment given no Bundle.
                            // argumentsAcceptor then receives null and must still return a state.
                            argumentsAcceptor(this as S, thisViewModel.arguments)
                        }
                    }
                }
    }

}

/*
 * Builds a Jedi view model for a fragment by fetching it from the fragment's provider under the
 * supplied key, attaching any GoodDetailV3VM binding, then seeding state from the fragment's
 * arguments. The fragment must implement FactoryProvider, or the cast throws.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import kotlin.reflect.KClass

class AnchorV3LeftFragmentViewModelCreator(
        private val fragment: Fragment,
        private val keyFactory: () -> String,
        private val viewModelClass: KClass<JediViewModel<*>>,
        private val argumentsAcceptor: (JediState, Bundle?) -> JediState
) : () -> JediViewModel<*> {

    override fun invoke(): JediViewModel<*> {
        // The same key and class return the instance already held in the fragment's store.
        val viewModel = ViewModelProviders.of(
                fragment,
                (fragment as FactoryProvider<*>).factory
        ).get(
                keyFactory(),
                viewModelClass.java
        )

        // 若存在 GoodDetailV3VM 的绑定，则绑定到当前 ViewModel
        viewModel.bindings.lookup(GoodDetailV3VM::class.java)?.binding(viewModel)

        viewModel.initialize(ArgumentsInitializer(argumentsAcceptor, fragment))

        return viewModel
    }

    /**
     * Reads fragment.arguments when the state is initialized, not when this creator is built.
     */
    class ArgumentsInitializer(
            private val argumentsAcceptor: (JediState, Bundle?) -> JediState,
            private val fragment: Fragment
    ) : (JediState) -> JediState {

        override fun invoke(state: JediState): JediState {
            return argumentsAcceptor(state, fragment.arguments)
        }
    }
}

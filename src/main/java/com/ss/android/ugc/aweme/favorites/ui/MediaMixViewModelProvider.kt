/*
 * Builds a JediViewModel for a fragment each time it is invoked. The instance comes from the
 * fragment's ViewModelStore under the key from keyFactory, so calls that use the same key get the
 * same object back. The fragment's FactoryProvider factory creates the instance only when that key
 * is not yet stored.
 */
package com.ss.android.ugc.aweme.favorites.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.favorites.viewmodel.MediaMixListViewModel
import kotlin.reflect.KClass

class MediaMixViewModelProvider(
        private val thisViewModel: Fragment,
        private val keyFactory: () -> String,
        private val viewModelClass: KClass<out JediViewModel<*>>,
        private val argumentsAcceptor: (JediState, Bundle?) -> JediState
) : () -> JediViewModel<*> {
    // Obtains the view model, binds it and seeds its state from the fragment arguments.
    override fun invoke(): JediViewModel<*> {
        // The property named thisViewModel holds the Fragment that owns the store and supplies the
        // arguments.
        val fragment = thisViewModel
        // If the fragment does not implement FactoryProvider, this cast throws ClassCastException.
        return ViewModelProviders.of(fragment, (fragment as FactoryProvider<*>).factory)
                .get(keyFactory(), viewModelClass.java).also { viewModel ->
                    viewModel.bindingRegistry.findBinding(MediaMixListViewModel::class.java)?.binding(viewModel)
                    // The lambda's receiver is passed to argumentsAcceptor as the current state,
                    // along with the fragment's arguments, which may be null.
                    viewModel.initialize {
                        argumentsAcceptor(this, fragment.arguments)
                    }
                }
    }
}

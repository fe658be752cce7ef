/*
 * Gets or creates a JediViewModel for a fragment, using the fragment's own factory and the key and
 * class given to the constructor. If a MixDetailViewModel is registered, the model is bound to it.
 * Its state is then initialized from the fragment's arguments.
 */
package com.ss.android.ugc.aweme.mix.videodetail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.FactoryProvider
import com.ss.android.ugc.aweme.mix.MixDetailViewModel
import kotlin.reflect.KClass

class JediViewModelFactory(
    private val fragment: Fragment,
    private val keyFactory: () -> String,
    private val viewModelClass: KClass<out JediViewModel<*>>,
    private val argumentsAcceptor: (state: JediState, arguments: Bundle?) -> JediState
) : () -> JediViewModel<*> {

    /**
     * The fragment must implement FactoryProvider, or this cast throws. The apply block runs on
     * every call, even when the provider returns an instance cached under the same key.
     */
    override operator fun invoke(): JediViewModel<*> = ViewModelProviders
        .of(fragment, (fragment as FactoryProvider<*>).getFactory())
        .get(keyFactory(), viewModelClass.java)
        .apply {
            bindingRegistry.find(MixDetailViewModel::class.java)?.binding(this)
            initialize {
                // Arguments may be null, so argumentsAcceptor must handle a missing Bundle.
                argumentsAcceptor(this, fragment.arguments)
            }
        }

}

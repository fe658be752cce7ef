/*
 * Builds a lazily invoked factory for a JediViewModel scoped to a fragment. It fetches the
 * instance from ViewModelProviders by a string key, binds it through its binding registry, and
 * seeds its initial state from the fragment's arguments through argumentsAcceptor. It pairs
 * naturally with ViewModelNameProvider for the key and ArgumentsReceiver for the acceptor.
 */
package com.ss.android.ugc.aweme.detail.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.detail.viewmodel.PoiDouDiscountViewModel
import kotlin.reflect.KClass

class ViewModelCreator(
    private val fragment: Fragment,
    private val keyFactory: () -> String,
    private val viewModelClass: KClass<out JediViewModel<*>>,
    private val argumentsAcceptor: (JediState, Bundle?) -> JediState
) : () -> JediViewModel<*> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null;
    }

    override fun invoke(): JediViewModel<*> {
        val patchProxyResult=PatchProxy.proxy(arrayOf(),this, changeQuickRedirect,false,82500)
        return  if (patchProxyResult.isSupported) patchProxyResult.result as JediViewModel<*> else {
            // The fragment must implement FactoryProvider, or the cast throws. The same key
            // returns the instance already in the fragment's ViewModelStore rather than a new one.
            val viewModel = ViewModelProviders.of(
                fragment,
                (fragment as FactoryProvider<*>).getFactory()
            ).get(keyFactory(), viewModelClass.java)
            // If the registry has no entry for PoiDouDiscountViewModel, find yields null and the
            // binding step is skipped.
            viewModel.bindingRegistry.find(PoiDouDiscountViewModel::class.java)?.binding(viewModel)

            // Initial state is built from the fragment's arguments
            viewModel.initialize(object : (JediState) -> JediState {
                override fun invoke(state: JediState): JediState {
                    val initProxyResult=PatchProxy.proxy(arrayOf<Any?>(state),this, changeQuickRedirect,false,82499)
                    // fragment.arguments may be null, and the acceptor must handle that;
                    // ArgumentsReceiver simply returns the state as is.
                    return if (initProxyResult.isSupported) initProxyResult.result as JediState else argumentsAcceptor(state, fragment.arguments)
                }
            })
            viewModel
        }
    }
}

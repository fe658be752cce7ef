/*
 * Creates a fragment's Jedi view model with the fragment's own factory, under a key produced on
 * each call. It then binds the view model through the registry binder for PoiSpuRateListViewModel
 * when one exists, and initializes its state from the fragment arguments.
 */
package com.ss.android.ugc.aweme.poi.rate.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.poi.rate.viewmodel.PoiSpuRateListViewModel
import kotlin.reflect.KClass

class RateViewModelInitializer(
        private val fragment: Fragment,
        private val keyFactory: () -> String,
        private val viewModelClass: KClass<out JediViewModel<*>>,
        private val argumentsAcceptor: (JediState, Bundle?) -> JediState

) : () -> JediViewModel<*> {

    override fun invoke(): JediViewModel<*> {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 151803)
        if (proxyResult.isSupported) {
            return (proxyResult.result as JediViewModel<*>);
        }
        // The fragment must implement FactoryProvider; otherwise this cast throws
        // ClassCastException.
        val factoryProvider = fragment as FactoryProvider<*>
        val viewModel = ViewModelProviders
                .of(fragment, factoryProvider.factory())
                .get(keyFactory(), viewModelClass.java) as JediViewModel<*>
        // A missing binder is skipped, and a found one is bound before initialize runs.
        viewModel.binderRegistry.findBinder(PoiSpuRateListViewModel::class.java)?.let {
            it.binding(viewModel)
        }
        // Seeds the initial state from the fragment's arguments.
        viewModel.initialize {
            // The state lambda has its own patch proxy check, which can supply the state instead
            // of argumentsAcceptor.
            val initResult: PatchProxyResult = PatchProxy.proxy(arrayOf(this), this@RateViewModelInitializer, changeQuickRedirect, false, 151802)
            if (initResult.isSupported) {
                return@initialize (initResult.result as JediState);
            }
            // argumentsAcceptor gets the current state and the arguments Bundle, which can be
            // null, and the state it returns becomes the initial state.
            argumentsAcceptor(this, fragment.arguments)
        }
        return viewModel

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

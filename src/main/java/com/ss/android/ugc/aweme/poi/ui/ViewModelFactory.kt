/*
 * Builds the Jedi view model for a fragment. It asks ViewModelProviders, using the fragment's own
 * factory, for an instance keyed by keyFactory, binds it, and seeds its state from the fragment's
 * arguments.
 */
package com.ss.android.ugc.aweme.poi.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.poi.presenter.PoiRoomBookViewModel
import kotlin.reflect.KClass

class ViewModelFactory(
    private val fragment: Fragment,
    private val keyFactory: () -> String,
    private val viewModelClass: KClass<out JediViewModel<*>>,
    private val argumentsAcceptor: (JediState, Bundle?) -> JediState
) :
    () -> JediViewModel<*> {
    override fun invoke(): JediViewModel<*> {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 152561
        )
        if (result.isSupported) return result.result as JediViewModel<*>
        // The fragment must implement FactoryProvider, or the cast throws. Because the store is
        // keyed, a second call with the same key and fragment returns the cached instance.
        return ViewModelProviders.of(
            fragment, (fragment as FactoryProvider<*>).viewModelFactory()
        ).get(keyFactory(), viewModelClass.java).apply {
            // If no binder is registered for PoiRoomBookViewModel, the safe call skips binding.
            this.binders.findBinder(PoiRoomBookViewModel::class.java)?.binding(this)
            initialize {
                val initResult = PatchProxy.proxy(
                    arrayOf(this), this, changeQuickRedirect, false, 152560
                )
                if (initResult.isSupported) return@initialize initResult.result as JediState
                // The current state and the fragment's arguments Bundle, which may be null, go to
                // argumentsAcceptor, and the lambda returns its result.
                argumentsAcceptor(this, fragment.arguments)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}

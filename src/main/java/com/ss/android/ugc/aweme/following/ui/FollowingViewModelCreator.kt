/*
 * Builds or fetches a view model for a fragment. keyFactory names the store entry, the fragment's
 * own factory creates the model when it is absent, any binding found for
 * FollowingRelationViewModel is applied, and the initial state is derived from the fragment's
 * arguments.
 */
package com.ss.android.ugc.aweme.following.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.FactoryProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowingRelationViewModel
import android.os.Bundle
import kotlin.reflect.KClass

internal class FollowingViewModelCreator<T : JediViewModel<*>>(
    private val fragment: Fragment,
    private val keyFactory: () -> String,
    private val viewModelClass: KClass<T>,
    private val argumentsAcceptor: (JediState, Bundle?) -> JediState
) : () -> T {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 110188)
        if (result.isSupported) return result.result as T
        // The fragment must implement FactoryProvider or the cast throws. For a key already in the
        // fragment's store, the provider returns that existing instance.
        val viewModel = ViewModelProviders.of(
            fragment,
            (fragment as FactoryProvider<*>).getFactory()
        ).get(
            keyFactory.invoke(),
            viewModelClass.java
        )
        viewModel.bindings.find(
            FollowingRelationViewModel::class.java
        )?.binding(viewModel)
        // fragment.arguments may be null, and argumentsAcceptor receives it as is.
        viewModel.initialize { argumentsAcceptor(this, fragment.arguments) }
        return viewModel
    }
}

/*
 * Uses the same creation steps as FollowingViewModelCreator, but applies any binding registered
 * for RecommendUserListViewModel. This class is public rather than internal.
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
import com.ss.android.ugc.aweme.recommend.viewmodel.RecommendUserListViewModel
import kotlin.reflect.KClass

class RecommendViewModelCreator<T : JediViewModel<*>>(
    private val fragment: Fragment,
    private val keyFactory: () -> String,
    private val viewModelClass: KClass<T>,
    private val argumentsAcceptor: (JediState, Bundle?) -> JediState
) : () -> T {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // A supported proxy result is returned unchecked as T, which skips creation and
        // initialization.
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 110191)
        if (result.isSupported)
            return result.result as T
        // Requires the fragment to be a FactoryProvider. keyFactory's string picks the store
        // entry, so two calls with the same key share one instance.
        val viewModel =
            ViewModelProviders.of(fragment, (fragment as FactoryProvider<*>).getFactory()).get(
                keyFactory.invoke(),
                viewModelClass.java
            )
        viewModel.bindings.find(RecommendUserListViewModel::class.java)?.binding(viewModel)
        // The initializer passes the state and the fragment's arguments, possibly null, to
        // argumentsAcceptor.
        viewModel.initialize { argumentsAcceptor(this, fragment.arguments) }
        return viewModel
    }
}

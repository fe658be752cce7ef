/*
 * Builds a widget's JediViewModel. It picks a ViewModelProvider from the widget's owner, fetches
 * the model by the key from keyFactory, applies any binding registered for
 * MyProfileGuideViewModel, then initializes the model with argumentsAcceptor. ViewModelProvider
 * caches by key, so repeated calls with the same key on the same owner return the same model.
 */
package com.ss.android.ugc.aweme.profile.widgets

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.widget.Widget
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.viewmodel.MyProfileGuideViewModel
import kotlin.reflect.KClass

class ViewModelFactory(
    private val widget: Widget,
    private val keyFactory: () -> String,
    private val viewModelClass: KClass<out JediViewModel<*>>,
    private val argumentsAcceptor: (JediState) -> JediState
) : () -> JediViewModel<JediState> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): JediViewModel<JediState> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 160884)
        if (result.isSupported) {
            return result.result as JediViewModel<JediState>
        }
        // The owner must be a Fragment or a FragmentActivity, or an IllegalStateException is
        // thrown. The widget must also implement FactoryProvider, or the cast fails.
        val owner = widget.owner()
        val viewModelProvider: ViewModelProvider
        if (owner is Fragment) {
            viewModelProvider = ViewModelProviders.of(owner, (widget as FactoryProvider<*>).viewModelFactory())
        } else if (owner is FragmentActivity) {
            viewModelProvider = ViewModelProviders.of(owner, (widget as FactoryProvider<*>).viewModelFactory())
        } else {
            throw IllegalStateException()
        }
        val jediViewModel = viewModelProvider.get(keyFactory.invoke(), viewModelClass.java) as JediViewModel<JediState>
        // The binding runs before initialize, so the model is already bound when it receives its
        // initial state.
        val binding = jediViewModel.binders.find(MyProfileGuideViewModel::class.java)
        if (binding != null) {
            binding.binding(jediViewModel)
        }
        jediViewModel.initialize(argumentsAcceptor)
        return jediViewModel
    }
}

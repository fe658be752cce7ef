/*
 * Creates the host activity's view model on demand. It fetches the view model from a
 * ViewModelProvider built with the factory the host supplies, applies any binding registered for
 * LikeUserListViewModel, and seeds its state from the host intent's extras through
 * argumentsAcceptor.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel.LikeUserListViewModel
import kotlin.reflect.KClass

class ViewModelCreator(
    val host: AppCompatActivity,
    private val viewModelClass: KClass<*>,
    private val argumentsAcceptor: (JediState, Bundle?) -> JediState,
    private val viewModelClassInlined: KClass<*>
) : () -> JediViewModel<*> {

    override operator fun invoke(): JediViewModel<*> {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, ViewModelCreator.changeQuickRedirect, false, 145919)
        if (patch.isSupported) {
            // A supported patch supplies the view model directly, so nothing is fetched, bound or
            // initialized.
            return patch.result as JediViewModel<*>
        }
        // host must be both a FragmentActivity and a FactoryProvider; otherwise these casts throw
        // ClassCastException.
        val viewModelProvider = ViewModelProviders.of(host as FragmentActivity, (host as FactoryProvider<*>).getViewModelFactory())
        // The store key is the name of viewModelClassInlined, while viewModelClass is the type to
        // build. The provider returns an instance already stored under that key, or else has the
        // factory create one.
        val viewModel: JediViewModel<*> = viewModelProvider.get(viewModelClassInlined.java.name, viewModelClass.java as Class<ViewModel>) as JediViewModel<*>

        // If lookup returns null, the binding step is skipped and initialization still goes ahead.
        viewModel.bindings.lookup(LikeUserListViewModel::class.java)?.binding(viewModel)
        // Seeds the initial state from the extras of the host's intent
        viewModel.initialize(object : (JediState) -> JediState {
            override fun invoke(initialState: JediState): JediState {
                val patch = PatchProxy.proxy(arrayOf<Any>(initialState), this, initializerChangeQuickRedirect, false, 145918)
                if (patch.isSupported) {
                    return patch.result as JediState
                }
                // extras is null when the intent carries none, and argumentsAcceptor gets that
                // null as it is, together with the current state.
                return argumentsAcceptor(initialState, host.intent.extras)
            }
        })
        return viewModel
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        var initializerChangeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Acts as a lazy factory for a JediViewModel scoped to the host of a view holder. invoke passes
 * the holder's m() result through a.a, then asks a ViewModelProvider for an instance of
 * viewModelClass stored under the name of viewModelClassInlined. A fragment host is tried first,
 * then each parent fragment, then its activity; an activity host is queried directly.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store.holder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ao
import com.bytedance.jedi.arch.d
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.bytedance.jedi.ext.adapter.a
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

class HostViewModelLazy(
    private val hostViewModel: JediViewHolder<*, *>,
    private val viewModelClass: KClass<*>,
    private val viewModelClassInlined: KClass<*>
) : () -> JediViewModel<*> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): JediViewModel<*> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 70113)
        if (result.isSupported) {
            return result.result as JediViewModel<*>
        }
        val hostModel = a.a(hostViewModel.m())
        // The key comes from viewModelClassInlined while the instance type comes from
        // viewModelClass, so an existing model is found only under this key.
        val key = viewModelClassInlined.java.name

        // Any host other than a Fragment or FragmentActivity throws IllegalStateException.
        return when(hostModel) {
            is Fragment -> {
                // Walk up the fragment tree until a host that can provide the view model is found
                var current: Fragment? = hostModel
                while (current != null) {
                    try {
                        // Only an ao failure moves the search to the parent fragment; any other
                        // exception propagates.
                        return ViewModelProviders.of(current, d.a())[key, viewModelClass.java as Class<ViewModel>] as JediViewModel<*>
                    } catch (ignore: ao) {
                        current = current.parentFragment
                    }
                }
                // Reached when no fragment in the chain returned a model; requireActivity throws
                // if the fragment is detached.
                ViewModelProviders.of(hostModel.requireActivity(), d.a())[key, viewModelClass.java as Class<ViewModel>] as JediViewModel<*>
            }

            is FragmentActivity -> ViewModelProviders.of(hostModel, d.a())[key, viewModelClass.java as Class<ViewModel>] as JediViewModel<*>

            else -> throw IllegalStateException()
        }
    }

    companion object {
        // Hot-fix hook, set by Robust when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

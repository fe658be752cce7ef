/*
 * Supplies a JediViewModel for a widget as a no-argument function by looking it up from the
 * widget's host. It uses the nearest fragment up the parent chain that yields one, falls back to
 * that fragment's activity, or uses the activity directly when the host is one. The lookup runs
 * again on every invoke, and a PatchProxy result replaces it when isSupported.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.sku.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ViewModelFactoryProvider
import com.bytedance.jedi.arch.ViewModelLookupException
import com.bytedance.widget.Widget
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

class HeaderWidgetHostViewModelProvider<VM : JediViewModel<*>>(
    private val hostViewModel: Widget,
    private val viewModelClass: KClass<VM>,
    private val viewModelClassInlined: KClass<VM>
) : Function0<JediViewModel<*>?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): JediViewModel<*>? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false,
            66903
        )
        if (result.isSupported) return result.result as JediViewModel<*>
        val hostState = hostViewModel.getHost()
        // The store key comes from viewModelClassInlined, while the type requested from get comes
        // from viewModelClass.
        val viewModelName = viewModelClassInlined.java.name
        when (hostState) {
            is Fragment -> {
                // Use the nearest fragment in the parent chain that holds the view model, else the activity.
                var currentFramgent: Fragment? = hostState
                var vm: JediViewModel<*>? = null
                // A ViewModelLookupException on one fragment moves the search to its
                // parentFragment; the loop ends at the first success or after the root fragment
                // fails.
                while (currentFramgent != null) {
                    try {
                        vm = ViewModelProviders.of(currentFramgent, ViewModelFactoryProvider.getFactory()).get(viewModelName, viewModelClass.java) as JediViewModel<*>
                        break
                    } catch (e: ViewModelLookupException) {
                        currentFramgent = currentFramgent.parentFragment
                    }
                }
                if (vm == null) {
                    vm = ViewModelProviders.of(hostState.requireActivity(), ViewModelFactoryProvider.getFactory()).get(viewModelName, viewModelClass.java) as JediViewModel<*>
                }
                return vm
            }
            is FragmentActivity -> {
                return ViewModelProviders.of(hostState, ViewModelFactoryProvider.getFactory()).get(
                    viewModelName,
                    viewModelClass.java
                )
            }
        }
        // Any other host type ends in IllegalStateException.
        throw IllegalStateException()
    }

}

/*
 * Serves as the base for SKU screen widgets. onCreate runs the initView hook and then the bindData
 * hook, findView looks up children of the content view, and getViewModel hands out an
 * ECSkuViewModel shared through the host's fragment chain or activity. Each method first asks
 * PatchProxy via changeQuickRedirect, and when the answer isSupported it returns that result
 * instead of running its own body.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.sku.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ViewModelFactoryProvider
import com.bytedance.jedi.arch.ViewModelLookupException
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.commerce.sdk.anchorv3.sku.viewmodel.ECSkuViewModel
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget

open class ECSkuBaseWidget : JediBaseWidget() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Resolved once, on the first getViewModel call, and cached after that; the ECSkuViewModel
     * class name is the store key.
     */
    private val viewModelLazy = lazy<JediViewModel<*>?> {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false,
            66899
        )
        if (result.isSupported) return@lazy result.result as JediViewModel<*>
        val hostState = getHost()
        val viewModelName = ECSkuViewModel::class.java.name
        when (hostState) {
            is Fragment -> {
                // Use the nearest fragment in the parent chain that holds the view model, else the activity.
                var currentFramgent: Fragment? = hostState
                var vm: JediViewModel<*>? = null
                // A ViewModelLookupException moves the search to parentFragment, and the first
                // fragment that yields a view model ends the walk.
                while (currentFramgent != null) {
                    try {
                        vm = ViewModelProviders.of(currentFramgent, ViewModelFactoryProvider.getFactory()).get(viewModelName, ECSkuViewModel::class.java) as JediViewModel<*>
                        break
                    } catch (e: ViewModelLookupException) {
                        currentFramgent = currentFramgent.parentFragment
                    }
                }
                // No fragment in the chain yielded a view model, so the host's activity is used;
                // requireActivity throws if the fragment is detached.
                if (vm == null) {
                    vm = ViewModelProviders.of(hostState.requireActivity(), ViewModelFactoryProvider.getFactory()).get(viewModelName, ECSkuViewModel::class.java) as JediViewModel<*>
                }
                return@lazy vm
            }
            is FragmentActivity -> {
                return@lazy ViewModelProviders.of(hostState, ViewModelFactoryProvider.getFactory()).get(viewModelName, ECSkuViewModel::class.java)
            }
        }
        // Any host other than a Fragment or FragmentActivity is rejected.
        throw IllegalStateException()
    }
    private var initialized: Boolean = false

    fun <T : View> findView(id: Int): T {
        val result = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false,
            66902
        )
        if (result.isSupported) return result.result as T
        // Both !! throw if the content view is unset or the id is missing, so call this from
        // initView or later.
        return contentView!!.findViewById<T>(id)!!
    }

    /**
     * This is final, so subclasses customize through initView and bindData, which run after
     * super.onCreate in that order; initialized becomes true only after both return.
     */
    final override fun onCreate() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 66900
            ).isSupported
        ) {
            return
        }
        super.onCreate()
        initView()
        bindData()
        initialized = true
    }

    open fun initView() {}
    open fun bindData() {}
    fun getViewModel(): ECSkuViewModel {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false,
            66901
        )
        return (if (result.isSupported) result.result else viewModelLazy.value) as ECSkuViewModel
    }

}

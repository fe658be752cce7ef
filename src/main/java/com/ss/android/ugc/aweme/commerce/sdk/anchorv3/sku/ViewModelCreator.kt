/*
 * Creates or fetches a JediViewModel for a fragment and then prepares it. The key from keyFactory
 * and viewModelClass select the instance in the fragment's ViewModelProvider. That provider's
 * factory comes from casting the fragment to an, so a fragment that does not implement an fails
 * with ClassCastException. The binder step runs before initialize, and both run on every call,
 * even when get returns an instance already stored under the key.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.sku

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.an
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.commerce.sdk.anchorv3.sku.viewmodel.ECSkuViewModel
import kotlin.reflect.KClass

class ViewModelCreator(private val fragment: Fragment, private val keyFactory: () -> String, private val viewModelClass: KClass<*>, private val argumentsAcceptor: (ab, Bundle?) -> ab) : () -> JediViewModel<*> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): JediViewModel<*> {

        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 66755)
        if (result.isSupported) return result.result as JediViewModel<*>
        // keyFactory is called once per invoke, so a factory that returns a different key each
        // time gets a separate instance for each call.
        val key = keyFactory()
        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelProviders
                .of(fragment, (fragment as an<*>).a())
                .get(key, viewModelClass.java as Class<JediViewModel<*>>)
        // If j_3.a returns null for ECSkuViewModel, binding is skipped. Afterwards
        // argumentsAcceptor receives fragment.arguments, which is null when no arguments were set.
        viewModel.j_3.a(ECSkuViewModel::class.java)?.let { binder -> binder.binding(viewModel) }
        // Initialize the state from the fragment's arguments.
        viewModel.initialize { argumentsAcceptor(this, fragment.arguments) }
        return viewModel
    }
}

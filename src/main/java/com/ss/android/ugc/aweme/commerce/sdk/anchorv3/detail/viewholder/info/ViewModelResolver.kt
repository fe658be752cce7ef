/*
 * Looks up a JediViewModel for a view holder whenever it is invoked, using the value a.a returns
 * for holder.m() as the host. The instance is read from the host's ViewModelProvider under the
 * name of inlinedViewModelClass, requesting viewModelClass. A Fragment host searches up through
 * its parent fragments and then its activity, a FragmentActivity host is queried at once, and any
 * other host, null included, ends in IllegalStateException.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.detail.viewholder.info

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ao
import com.bytedance.jedi.arch.d
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.bytedance.jedi.ext.adapter.a
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.reflect.KClass

class ViewModelResolver(private val holder: JediViewHolder<*, *>, private val viewModelClass: KClass<*>, private val inlinedViewModelClass: KClass<*>) : () -> JediViewModel<*> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): JediViewModel<*> {
        // When the patch proxy says the call is supported, its result is returned and the lookup
        // is skipped.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 66448)
        if (result.isSupported) return result.result as JediViewModel<*>
        val host = a.a(holder.m())
        // Two resolvers with the same inlinedViewModelClass share one key, so within one store
        // they get the same instance.
        val key = inlinedViewModelClass.java.getName()
        when (host) {
            is Fragment -> {
                // Walk up the parent fragments until one can provide the view model, else fall back to the activity.
                var containing: Fragment? = host
                // Each fragment that throws ao hands the search to its parent, and a null parent
                // ends the loop.
                while (containing != null) {
                    @Suppress("UNCHECKED_CAST")
                    return try {
                        ViewModelProviders
                                .of(containing, d.a())
                                .get(key, viewModelClass.java as Class<JediViewModel<*>>)
                    } catch (ce: ao) {
                        containing = containing.parentFragment
                        continue
                    }
                }
                // This is reached only after every fragment in the chain threw ao, and an ao here
                // is not caught.
                @Suppress("UNCHECKED_CAST")
                return ViewModelProviders.of(host.requireActivity(), d.a())
                        .get(key, viewModelClass.java as Class<JediViewModel<*>>)
            }
            is FragmentActivity -> {
                @Suppress("UNCHECKED_CAST")
                return ViewModelProviders
                        .of(host, d.a())
                        .get(key, viewModelClass.java as Class<JediViewModel<*>>)
            }
            else -> throw IllegalStateException()
        }

    }
}

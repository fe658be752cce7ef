/*
 * Looks up the shared JediViewModel for a view holder: HostFinder gives the holder's host, and the
 * model comes from that owner's ViewModelStore under a class-name key. A PatchProxy check comes
 * first and can take over the whole call.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.detail.viewholder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ViewModelFactoryProvider
import com.bytedance.jedi.arch.ViewModelLookupException
import com.bytedance.jedi.ext.adapter.HostFinder
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

/**
 * Gets [JediViewModel<*>] for a [JediViewHolder<*, *>] from its hosting [Fragment] (walking up the
 * parent fragments, then falling back to the activity) or from its hosting [FragmentActivity].
 */
class CommentViewModelResolver(
        private val holder: JediViewHolder<*, *>,
        private val viewModelClass: KClass<JediViewModel<*>>,
        private val viewModelClassInlined: KClass<JediViewModel<*>>
) : Function0<JediViewModel<*>> {
    override fun invoke(): JediViewModel<*> {
        // When the result reports isSupported, its value is returned directly and the host is
        // never looked up.
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 66318)
        if (result.isSupported) {
            return (result.result as JediViewModel<*>);
        }
        val fragmentOrHost = HostFinder.findHost(holder.hostView())
        // The store key is the Java name of viewModelClassInlined, while viewModelClass decides
        // the type created, so resolvers using the same key on one owner share a single cached
        // instance.
        val tag = viewModelClassInlined.java.name

        return when (fragmentOrHost) {
            is Fragment -> {
                var fragment: Fragment? = fragmentOrHost
                var viewModel: JediViewModel<*>? = null

                // Example: a holder hosted in fragment C, nested in B inside A, tries C, then B,
                // then A, and leaves at the first success.
                while (fragment != null) {
                    try {
                        viewModel = ViewModelProviders.of(fragment, ViewModelFactoryProvider.factory())
                                .get(tag, viewModelClass.java)

                        break
                    } catch (e: ViewModelLookupException) {
                        // not available here, try the parent fragment
                    }

                    fragment = fragment.parentFragment
                }

                // A null viewModel here means every fragment in the chain threw
                // ViewModelLookupException; requireActivity throws for a detached fragment, and
                // this last lookup is not caught.
                viewModel ?: ViewModelProviders.of(fragmentOrHost.requireActivity(), ViewModelFactoryProvider.factory())
                        .get(tag, viewModelClass.java)
            }
            is FragmentActivity -> {
                val activity = fragmentOrHost
                ViewModelProviders.of(activity, ViewModelFactoryProvider.factory()).get(tag, viewModelClass.java)
            }
            else -> throw IllegalStateException()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

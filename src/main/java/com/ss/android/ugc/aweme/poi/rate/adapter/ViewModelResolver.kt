/*
 * Hands a view holder its Jedi view model through a callable: the host of the holder's container
 * is found, and ViewModelProviders with the default Jedi factory is asked for an instance of one
 * class, stored under a key named after another class.
 */
package com.ss.android.ugc.aweme.poi.rate.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ViewModelFactories
import com.bytedance.jedi.arch.ViewModelNotFoundException
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.bytedance.jedi.ext.adapter.findHost
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.reflect.KClass

/**
 * Resolves the host's view model: walks up the fragment tree first and
 * falls back to the hosting activity.
 */
class ViewModelResolver(
        private val holder: JediViewHolder<*, *>,
        private val viewModelClass: KClass<out JediViewModel<*>>,
        private val viewModelClassInlined: KClass<out JediViewModel<*>>
) : () -> JediViewModel<*> {
    override fun invoke(): JediViewModel<*> {
        // When the patch proxy reports the call as supported, its result is returned and none of
        // the lookup below runs.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 151703)
        if (proxyResult.isSupported) {
            return (proxyResult.result as JediViewModel<*>);
        }
        val fragmentActivity = holder.container().findHost()
        // The store key comes from viewModelClassInlined, while viewModelClass decides the type
        // requested under that key.
        val key = viewModelClassInlined.java.name
        // Only Fragment and FragmentActivity hosts are handled; any other host throws
        // IllegalStateException.
        return when (fragmentActivity) {
            is Fragment -> {
                var currentFragment: Fragment? = fragmentActivity
                var controller: JediViewModel<*>? = null
                while (currentFragment != null) {
                    try {
                        controller = ViewModelProviders
                                .of(currentFragment, ViewModelFactories.defaultFactory())
                                .get(key, viewModelClass.java) as JediViewModel<*>
                        break
                    } catch (e: ViewModelNotFoundException) {
                        // A ViewModelNotFoundException moves the search to the parent fragment,
                        // and a top-level fragment yields null, which ends the loop; other
                        // exceptions propagate.
                        currentFragment = currentFragment.parentFragment
                    }
                }
                // If no fragment in the chain had it, the activity's store is used, and
                // requireActivity throws when the fragment is not attached.
                controller ?: ViewModelProviders
                        .of(fragmentActivity.requireActivity(), ViewModelFactories.defaultFactory())
                        .get(key, viewModelClass.java) as JediViewModel<*>
            }
            is FragmentActivity -> ViewModelProviders
                    .of(fragmentActivity, ViewModelFactories.defaultFactory())
                    .get(key, viewModelClass.java)
            else -> throw IllegalStateException()
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

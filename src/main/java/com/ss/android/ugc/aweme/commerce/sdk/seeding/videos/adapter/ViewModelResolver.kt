/*
 * Produces a JediViewModel on demand for a view holder from the object returned by
 * a.a(hostViewModel.m()), asking ViewModelProviders for it. A Fragment is searched from itself up
 * through its parent fragments, then its activity as a fallback. A FragmentActivity is used
 * directly, and any other object throws IllegalStateException.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.videos.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ao
import com.bytedance.jedi.arch.d
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.bytedance.jedi.ext.adapter.a
import kotlin.reflect.KClass

private class ViewModelResolver(
    private val hostViewModel: JediViewHolder<*, *>,
    private val viewModelClass: KClass<out ViewModel>,
    private val viewModelClassInlined: KClass<*>
) : () -> JediViewModel<*> {
    override fun invoke(): JediViewModel<*> {
        val obj = a.a(hostViewModel.m())
        // The lookup key is viewModelClassInlined's name while the created class is
        // viewModelClass, and repeating a key in the same store returns the cached instance.
        val vmClz = viewModelClassInlined.java.name

        val viewModel: JediViewModel<*> = when (obj) {
            is Fragment -> {
                var hostFragment: Fragment? = obj
                var result: JediViewModel<*>? = null

                // Walk up the fragment hierarchy until a provider yields the view model
                while (null != hostFragment) {
                    try {
                        val vmProvider = ViewModelProviders.of(hostFragment, d.a())
                        result = vmProvider[vmClz, viewModelClass.java] as JediViewModel<*>
                        break
                    } catch (e: ao) {
                        // Only ao moves the search up a level; other exceptions escape, and a null
                        // parent ends the loop with no result, so the activity fallback runs.
                        hostFragment = hostFragment.parentFragment
                    }
                }
                // Fall back to the hosting activity
                if (null == result) {
                    result = ViewModelProviders.of(obj.requireActivity(), d.a())[vmClz, viewModelClass.java] as JediViewModel<*>
                }
                result
            }
            is FragmentActivity -> ViewModelProviders.of(obj, d.a())[vmClz, viewModelClass.java] as JediViewModel<*>
            else -> throw IllegalStateException()
        }

        return viewModel
    }
}

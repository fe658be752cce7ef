/*
 * Resolves a JediViewModel for a widget by searching the fragment chain above the widget's host,
 * falling back to the host's activity. Each lookup uses the inlined class name as key and
 * viewModelClass as the type to create.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ao
import com.bytedance.jedi.arch.d
import com.bytedance.widget.Widget
import androidx.lifecycle.ViewModelProviders
import kotlin.jvm.java
import kotlin.reflect.KClass

internal class HostViewModelLazy(
    private val widget: Widget,
    private val viewModelClass: KClass<JediViewModel<*>>,
    private val viewModelClassInlined: KClass<JediViewModel<*>>
) : () -> JediViewModel<*> {

    override fun invoke(): JediViewModel<*> {
        val host = widget.n()
        val name = viewModelClassInlined.java.name
        return if (host is Fragment) {
            // Walk up the fragment hierarchy until a fragment can provide the view model
            var fragment: Fragment? = host
            var parentFragmentViewModel: JediViewModel<*>? = null
            // Each step asks the current fragment's provider; if get throws ao the search moves to
            // the parent fragment, and on success the loop stops with that instance.
            while (fragment != null) {
                try {
                    parentFragmentViewModel = ViewModelProviders.of(fragment, d.a())
                            .get(name, viewModelClass.java)
                    break
                } catch (e: ao) {
                    fragment = fragment.parentFragment
                }
            }
            // When no fragment up to the root yields one, the model comes from the host's
            // activity.
            parentFragmentViewModel
                    ?: ViewModelProviders.of(host.requireActivity(), d.a())
                            .get(name, viewModelClass.java)
        } else if (host is FragmentActivity) {
            ViewModelProviders.of(host, d.a()).get(name, viewModelClass.java)
        } else {
            // A host that is neither a Fragment nor a FragmentActivity has no provider here, so
            // resolution fails.
            throw IllegalStateException()
        }
    }
}

package com.ss.android.ugc.aweme.profile.cover.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ao
import com.bytedance.jedi.arch.d
import com.bytedance.widget.Widget
import kotlin.reflect.KClass

/**
 * Resolves the widget host's view model. A fragment host walks up its parent fragments
 * and falls back to its activity; an activity host is asked directly.
 */
class HostViewModelLookup(private val host: Widget, private val viewModelClass: KClass<out JediViewModel<*>>) :
    () -> JediViewModel<*> {

    override fun invoke(): JediViewModel<*> {
        val host = host.n()
        // The class name is the store key, so each store holds at most one instance of this class.
        val key = viewModelClass.java.name
        if (host is Fragment) {
            var fragment: Fragment? = host
            var viewModel: JediViewModel<*>? = null
            while (fragment != null) {
                try {
                    viewModel =
                        ViewModelProviders.of(fragment, d.a()).get(key, viewModelClass.java)
                    // The nearest fragment that yields one wins; its ancestors are not consulted.
                    break
                } catch (ignore: ao) {
                    // Not available from this fragment, try its parent.
                    fragment = fragment.parentFragment
                }
            }
            // Reached with null only when every fragment up the chain threw; failures here are not
            // caught.
            return viewModel ?: ViewModelProviders.of(host.requireActivity(), d.a())
                .get(key, viewModelClass.java)
        } else if (host is FragmentActivity) {
            return ViewModelProviders.of(host, d.a()).get(key, viewModelClass.java)
        }
        throw IllegalStateException()
    }
}

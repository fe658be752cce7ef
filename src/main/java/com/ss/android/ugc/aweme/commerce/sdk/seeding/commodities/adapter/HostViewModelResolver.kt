/*
 * Resolves the view model a list row should use from the row's host. A fragment host is tried
 * first, then each parent fragment in turn, and last its activity; an activity host is asked
 * directly. Each lookup uses the default factory and keys the entry by the Java name of
 * viewModelClassInlined, with viewModelClass as the requested type.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.commodities.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.ViewModelFactories as IsEmptyProperty
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ViewModelNotFoundException
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.bytedance.jedi.ext.adapter.findHost
import kotlin.reflect.KClass

internal class HostViewModelResolver(
  private val holder: JediViewHolder<*, *>,
  private val viewModelClass: KClass<out ViewModel>,
  private val viewModelClassInlined: KClass<*>
) : () -> JediViewModel<*>? {
  override fun invoke(): JediViewModel<*>? {
    // Hosts other than a fragment or an activity raise IllegalStateException.
    return when (val lifecycleOwner = holder.container().findHost()) {
      is Fragment -> {
        var fragment: Fragment? = lifecycleOwner
        var viewModel: ViewModel? = null
        // Walk up the fragment hierarchy until one of the fragments can provide the view model
        while (fragment != null) {
          try {
            viewModel = ViewModelProviders.of(fragment, IsEmptyProperty.defaultFactory())
              .get(viewModelClassInlined.java.name, viewModelClass.java)
            // The nearest fragment that yields the view model wins, and a
            // ViewModelNotFoundException moves the search up to its parent.
            break
          } catch (ex: ViewModelNotFoundException) {
            // A top-level fragment has no parent, so the loop ends there and the activity is
            // tried.
            fragment = fragment.parentFragment
          }
        }
        // Fall back to the hosting activity
        viewModel ?: ViewModelProviders.of(
          lifecycleOwner.requireActivity(), IsEmptyProperty.defaultFactory()
        ).get(viewModelClassInlined.java.name, viewModelClass.java)
      }
      is FragmentActivity -> {
        ViewModelProviders.of(lifecycleOwner, IsEmptyProperty.defaultFactory())
          .get(viewModelClassInlined.java.name, viewModelClass.java)
      }
      else -> throw IllegalStateException()
    } as JediViewModel<*>?
  }
}

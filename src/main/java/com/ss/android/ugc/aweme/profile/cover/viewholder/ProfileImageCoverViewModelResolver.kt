/*
 * Resolves a view model for a view holder from a view model store, using the view model class name
 * as the key. A fragment host is tried first, then each ancestor fragment, then its activity. An
 * activity host is used directly, and any other host fails with IllegalStateException.
 */
package com.ss.android.ugc.aweme.profile.cover.viewholder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ViewModelFactories
import com.bytedance.jedi.arch.ViewModelLookupException
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.bytedance.jedi.ext.adapter.ViewModelHosts
import kotlin.reflect.KClass

class ProfileImageCoverViewModelResolver<T : JediViewModel<*>>(
        private val holder: JediViewHolder<*, *>,
        private val viewModelClass: KClass<T>)
    :
        () -> T {
    override fun invoke(): T {
        val viewModelScope = holder.hostOwner().let {
            ViewModelHosts.findHost(it)
        }
        val viewModelKey = viewModelClass.java.name
        // Walks up the parent fragments until one provides the view model
        fun Fragment.findViewModel(): T? = try {
            ViewModelProviders.of(this, ViewModelFactories.create()).get(viewModelKey, viewModelClass.java)
        } catch (e: ViewModelLookupException) {
            val parent = parentFragment
            when (parent) {
                null -> null
                else -> parent.findViewModel()
            }
        }

        return when (viewModelScope) {
            is Fragment -> viewModelScope.findViewModel()
                    ?: ViewModelProviders.of(viewModelScope.requireActivity(), ViewModelFactories.create()).get(
                            viewModelKey,
                            viewModelClass.java)
            is FragmentActivity -> ViewModelProviders.of(viewModelScope, ViewModelFactories.create()).get(
                    viewModelKey,
                    viewModelClass.java)
            else -> throw IllegalStateException()
        }
    }

}

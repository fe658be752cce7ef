/*
 * Obtains the search-user view model from the fragment's store, binds any middleware registered
 * for SearchUserListViewModel, and seeds the initial state.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.SearchUserListViewModel
import kotlin.reflect.KClass

internal class SearchUserViewModelProvider(private val thisViewModel: Fragment,
                                           private val keyFactory: () -> String,
                                           private val viewModelClass: KClass<out ViewModel>,
                                           private val argumentsAcceptor: (JediState, Bundle?) -> JediState) : () -> JediViewModel<*> {

    override fun invoke(): JediViewModel<*> {
        // The fragment must implement FactoryProvider, or the cast throws. A key that is already
        // stored returns the existing instance instead of a new one.
        val viewModel = ViewModelProviders
                .of(thisViewModel, (thisViewModel as FactoryProvider<*>).factory())
                .get(keyFactory(), viewModelClass.java) as JediViewModel<*>
        viewModel.middlewareBindings.get(SearchUserListViewModel::class.java)?.binding(viewModel)
        // argumentsAcceptor turns the current state and the fragment's arguments into the state
        // the view model starts with.
        viewModel.initialize {
            argumentsAcceptor(this, thisViewModel.arguments)
        }
        return viewModel
    }
}

/*
 * Builds the follower relation view model for a fragment when invoked. It fetches or creates the
 * model under a key from the caller, binds it, and runs its initialization with the fragment's
 * arguments.
 */
package com.ss.android.ugc.aweme.following.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.an
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowerRelationViewModel
import kotlin.reflect.KClass

internal class FollowerRelationViewModelProvider(
	private val fragment: Fragment,
	private val keyFactory: () -> String,
	private val viewModelClass: KClass<out JediViewModel<*>>,
	private val argumentsAcceptor: (ab, Bundle?) -> ab
) : Function0<JediViewModel<*>> {
	override fun invoke(): JediViewModel<*> {
		// The fragment must also implement an, or this cast throws ClassCastException.
		// ViewModelProviders returns any instance already stored under the same key instead of
		// creating another one.
		val vm = ViewModelProviders.of(fragment, (fragment as an<*>).a())
			.get(keyFactory(), viewModelClass.java)

		// binding runs only when this lookup returns non-null.
		vm.j_3.a(FollowerRelationViewModel::class.java)?.binding(vm)
		vm.initialize {
			// fragment.arguments may be null, and it is passed on as it is.
			argumentsAcceptor(this, fragment.arguments)
		}

		return vm
	}
}

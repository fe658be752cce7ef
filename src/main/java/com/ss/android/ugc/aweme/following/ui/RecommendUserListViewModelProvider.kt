/*
 * Builds the recommend user list view model for a fragment when invoked. It fetches or creates the
 * model from the fragment's store under a key from keyFactory, binds it, and initializes it with
 * the fragment's arguments.
 */
package com.ss.android.ugc.aweme.following.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.an
import com.ss.android.ugc.aweme.recommend.viewmodel.RecommendUserListViewModel
import kotlin.reflect.KClass

internal class RecommendUserListViewModelProvider(
	private val fragment: Fragment,
	private val keyFactory: () -> String,
	private val viewModelClass: KClass<out JediViewModel<*>>,
	private val argumentsAcceptor: (ab, Bundle?) -> ab
) : Function0<JediViewModel<*>> {
	override fun invoke(): JediViewModel<*> {
		// The cast throws ClassCastException unless the fragment implements an. Repeated calls
		// with an equal key return the stored instance rather than a new one.
		val vm = ViewModelProviders.of(fragment, (fragment as an<*>).a())
			.get(keyFactory(), viewModelClass.java)

		// The safe call skips binding when the lookup gives null.
		vm.j_3.a(RecommendUserListViewModel::class.java)?.binding(vm)
		vm.initialize {
			// The fragment's arguments Bundle may be null here.
			argumentsAcceptor(this, fragment.arguments)
		}

		return vm
	}
}

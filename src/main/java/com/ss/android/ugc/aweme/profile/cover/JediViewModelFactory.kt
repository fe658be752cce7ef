/*
 * Produces a JediViewModel tied to a fragment. It looks the model up through ViewModelProviders
 * under the string from keyFactory, binds it if a binder is found, then initializes its state by
 * passing the state and the fragment's arguments through argumentsAcceptor.
 */
package com.ss.android.ugc.aweme.profile.cover

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import android.os.Bundle
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.an
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileImageCoverListViewModel
import kotlin.reflect.KClass

class JediViewModelFactory constructor(
    private val fragment: Fragment,
    private val keyFactory: () -> String,
    private val viewModelClass: KClass<out ViewModel>,
    private val argumentsAcceptor: (ab, Bundle?) -> ab
) : Function0<JediViewModel<*>> {

    override fun invoke(): JediViewModel<*> {
        // The cast throws ClassCastException if the fragment does not implement an; a second call
        // with the same key gets back the already stored model.
        val model = ViewModelProviders.of(fragment, (fragment as an<*>).a()).get(
            keyFactory(),
            viewModelClass.java
        ) as JediViewModel<*>
        val activityDataBinder = model.j_3.a(ProfileImageCoverListViewModel::class.java)
        activityDataBinder?.binding(model)
        model.initialize(HoldState@{
            return@HoldState argumentsAcceptor(this, fragment.arguments)
        })
        return model
    }

}

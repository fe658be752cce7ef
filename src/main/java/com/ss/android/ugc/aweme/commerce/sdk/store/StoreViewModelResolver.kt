/*
 * Gets an activity-scoped JediViewModel keyed by the inlined class name, binds a StoreModel to it
 * when one is found, then seeds its state from the activity intent's extras.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.an
import kotlin.reflect.KClass

class StoreViewModelResolver(
    private val activity: AppCompatActivity,
    private val viewModelClass: KClass<out ViewModel>,
    private val argumentsAcceptor: (ab, Bundle?) -> ab,
    private val viewModelClassInlined: KClass<*>
) : () -> JediViewModel<*> {
    override fun invoke(): JediViewModel<*> {
        // The activity must also implement an, or this cast throws ClassCastException before any
        // lookup happens.
        val viewModel = ViewModelProviders
            .of(activity, (activity as an<*>).a())[viewModelClassInlined.java.name, viewModelClass.java] as JediViewModel<ab>
        // Binding runs only when the lookup through j_3 returns non-null.
        viewModel.j_3.a(StoreModel::class.java)?.binding(viewModel)
        viewModel.initializeState { argumentsAcceptor(this, activity.intent.extras) }
        return viewModel
    }
}

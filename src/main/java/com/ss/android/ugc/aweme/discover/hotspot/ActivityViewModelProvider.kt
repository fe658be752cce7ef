/*
 * Supplies an activity-scoped JediViewModel whenever it is invoked as a function. It fetches the
 * instance from the activity's ViewModel store, using the factory that the activity provides. It
 * then seeds the instance's state by passing the current state and the intent extras through
 * argumentsAcceptor.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainViewModel
import kotlin.reflect.KClass

class ActivityViewModelProvider<VM : JediViewModel<S>, S : JediState>(
    private val activity: AppCompatActivity,
    private val viewModelClass: KClass<VM>,
    private val argumentsAcceptor: (S, Bundle?) -> S,
    private val inlinedViewModelClass: KClass<VM>  // its name is the ViewModel store key
) : () -> VM {
    override fun invoke(): VM {
        // The activity must implement FactoryProvider, or this cast throws ClassCastException; the
        // store key comes from inlinedViewModelClass, not viewModelClass.
        return ViewModelProviders.of(activity, (activity as FactoryProvider<*>).a())
            .get(inlinedViewModelClass.java.name, viewModelClass.java).also { v ->
                v.j_3.a(HotSpotMainViewModel::class.java)?.binding(v)
                v.initializeState {
                    argumentsAcceptor(this, activity.intent.extras)
                }
            }
    }
}

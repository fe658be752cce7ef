/*
 * A supplier that, on each call, fetches a JediViewModel from the ViewModelStore of the activity
 * returned by scene.y(). It uses a fresh key from keyFactory each time.
 */
package com.bytedance.jedi.scene

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene

import kotlin.reflect.KClass

class ActivityViewModelLazy(
    private val scene: Scene,
    private val keyFactory: (() -> String),
    private val viewModelClass: KClass<JediViewModel<*>>
) : (() -> JediViewModel<*>) {

    override fun invoke(): JediViewModel<*> {
        // If scene.y() is not a FragmentActivity, the cast throws. If nothing is stored under the
        // key yet, ActivityMissingVmFactory throws IllegalStateException.
        return ViewModelProviders.of(scene.y() as FragmentActivity, ActivityMissingVmFactory())
            .get(keyFactory(), viewModelClass.java)
    }
}

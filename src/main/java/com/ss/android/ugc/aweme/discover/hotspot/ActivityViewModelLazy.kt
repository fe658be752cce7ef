/*
 * Supplies a JediViewModel scoped to the fragment's hosting activity, so fragments of one activity
 * asking with the same class key get the same instance.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.d
import kotlin.jvm.java
import kotlin.reflect.KClass

internal class ActivityViewModelLazy(
    private val fragment: Fragment,
    private val viewModelClass: KClass<JediViewModel<*>>,
    private val viewModelClassInlined: KClass<JediViewModel<*>>
) : () -> JediViewModel<*> {

    override fun invoke(): JediViewModel<*> {
        // requireActivity throws if the fragment is not attached, so invoke must run after
        // attachment.
        return fragment.requireActivity().let { activity ->
                    ViewModelProviders.of(activity, d.a())
        }.run {
            get(viewModelClassInlined.java.name, viewModelClass.java)
        }
    }
}

/*
 * Reads one property from each state and wraps it in a SingleConfig, serving as the RxJava
 * Function in a map step.
 */
package com.bytedance.jedi.arch.internal

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.SingleConfig
import io.reactivex.functions.Function
import kotlin.reflect.KProperty1

internal class SingleMapper<S : JediState, A>(
        private val model: JediViewModel<S>,
        private val owner: LifecycleOwner,
        private val property: KProperty1<S, A>,
        private val onLoading: (() -> Unit)?,
        private val onError: ((Throwable) -> Unit)?,
        private val onSuccess: ((Any?) -> Unit)?)
    : Function<S, SingleConfig<A>> {

    /**
     * A null property value is wrapped as it is, so SingleConfig can carry null.
     */
    override fun apply(t: S): SingleConfig<A> {
        return SingleConfig(property.get(t))
    }
}

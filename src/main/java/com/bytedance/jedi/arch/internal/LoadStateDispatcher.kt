/*
 * Routes each load state to one of three optional callbacks: the incoming item is unwrapped from a
 * SingleConfig, cast to Async, and matched as Loading, Fail or Success.
 */
package com.bytedance.jedi.arch.internal

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.SingleConfig
import com.bytedance.jedi.arch.Success
import com.bytedance.jedi.arch.SubscribeConfig
import kotlin.reflect.KProperty1

internal class LoadStateDispatcher(
        private val config: SubscribeConfig<*>,
        private val model: JediViewModel<*>,
        private val owner: LifecycleOwner,
        private val property: KProperty1<JediState, Async<*>>,
        private val onLoading: (() -> Unit)?,
        private val onError: ((Throwable) -> Unit)?,
        private val onSuccess: ((Any?) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // Input that is not a SingleConfig holding an Async throws ClassCastException; a null
        // callback turns its branch into a no-op, and an Async matching none of the three cases
        // does nothing.
        when (val state = (data as SingleConfig<*>).value as Async<*>) {
            is Loading -> onLoading?.invoke()
            is Fail -> onError?.invoke(state.error)
            is Success -> onSuccess?.invoke(state.value)
        }
    }
}

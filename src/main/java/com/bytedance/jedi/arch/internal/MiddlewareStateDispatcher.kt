/*
 * Unpacks a SingleConfig-wrapped Async and calls the matching optional callback: Success passes
 * its value, Fail passes its error, and Loading takes no argument.
 */
package com.bytedance.jedi.arch.internal

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.SingleConfig
import com.bytedance.jedi.arch.Success

internal class MiddlewareStateDispatcher(
        private val model: JediViewModel<*>,
        private val owner: LifecycleOwner,
        private val uniqueOnly: Boolean,
        private val force: Boolean,
        private val onSuccess: ((Any?) -> Unit)?,
        private val onError: ((Throwable) -> Unit)?,
        private val onLoading: (() -> Unit)?
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // The casts throw if the input is not a SingleConfig holding an Async, and a null callback
        // skips its case.
        when (val state = (data as SingleConfig<*>).value as Async<*>) {
            is Success -> onSuccess?.invoke(state.value)
            is Fail -> onError?.invoke(state.error)
            is Loading -> onLoading?.invoke()
        }
    }
}

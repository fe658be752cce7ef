/*
 * Unwraps a SingleConfig item and forwards its inner value, which may be null, to the subscriber
 * callback.
 */
package com.bytedance.jedi.arch.internal

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.SingleConfig

internal class ValueSubscriber(
        private val model: JediViewModel<*>,
        private val owner: LifecycleOwner,
        private val uniqueOnly: Boolean,
        private val force: Boolean,
        private val subscriber: (Any?) -> Unit
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        // Input that is not a SingleConfig throws ClassCastException.
        subscriber((data as SingleConfig<*>).value)
    }
}

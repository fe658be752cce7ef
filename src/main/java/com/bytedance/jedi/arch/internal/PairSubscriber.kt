/*
 * Takes a PairConfig as an untyped item, destructures it into its two components and passes them
 * in order to the subscriber.
 */
package com.bytedance.jedi.arch.internal

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.PairConfig
import com.bytedance.jedi.arch.SubscribeConfig
import kotlin.reflect.KProperty1

internal class PairSubscriber(
        private val config: SubscribeConfig<*>,
        private val model: JediViewModel<*>,
        private val owner: LifecycleOwner,
        private val property: KProperty1<*, *>,
        private val property2: KProperty1<*, *>,
        private val subscriber: (Any?, Any?) -> Unit
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // The cast enables destructuring, and any other input type throws before the subscriber
        // runs.
        data as PairConfig<*, *>
        val (a, b) = data
        subscriber(a, b)
    }
}

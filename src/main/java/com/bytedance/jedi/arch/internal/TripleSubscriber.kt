/*
 * Takes a TripleConfig as an untyped item, destructures it into three components and passes them
 * in order to the three-argument subscriber.
 */
package com.bytedance.jedi.arch.internal

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.SubscribeConfig
import com.bytedance.jedi.arch.TripleConfig
import kotlin.reflect.KProperty1

internal class TripleSubscriber(
        private val config: SubscribeConfig<*>,
        private val model: JediViewModel<*>,
        private val owner: LifecycleOwner,
        private val property: KProperty1<*, *>,
        private val property2: KProperty1<*, *>,
        private val property3: KProperty1<*, *>,
        private val subscriber: (Any?, Any?, Any?) -> Unit
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // The cast enables destructuring, and any other input throws ClassCastException before the
        // subscriber runs.
        data as TripleConfig<*, *, *>
        val (a, b, c) = data
        subscriber(a, b, c)
    }
}

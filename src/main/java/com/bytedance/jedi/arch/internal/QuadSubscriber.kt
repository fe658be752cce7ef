/*
 * Takes a QuadConfig as an untyped item, destructures it into its four components and forwards
 * them, in order, to the four-argument subscriber.
 */
package com.bytedance.jedi.arch.internal

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.QuadConfig
import com.bytedance.jedi.arch.SubscribeConfig
import kotlin.reflect.KProperty1

internal class QuadSubscriber(
        private val config: SubscribeConfig<*>,
        private val model: JediViewModel<*>,
        private val owner: LifecycleOwner,
        private val property: KProperty1<*, *>,
        private val property2: KProperty1<*, *>,
        private val property3: KProperty1<*, *>,
        private val property4: KProperty1<*, *>,
        private val subscriber: (Any?, Any?, Any?, Any?) -> Unit
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // The cast makes the four-way destructuring possible, and any other input throws
        // ClassCastException before the subscriber is called.
        data as QuadConfig<*, *, *, *>
        val (a, b, c, d) = data
        subscriber(a, b, c, d)
    }
}

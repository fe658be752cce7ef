/*
 * Projects a state onto a TripleConfig of three property values, so each state in a mapped stream
 * becomes one three-part item. TripleSubscriber can then destructure that item for a
 * three-argument consumer.
 */
package com.bytedance.jedi.arch.internal

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.TripleConfig
import io.reactivex.functions.Function
import kotlin.reflect.KProperty1

internal class TripleMapper<S : JediState, A, B, C>(private val model: JediViewModel<S>,
                                                    private val owner: LifecycleOwner,
                                                    private val property: KProperty1<S, A>,
                                                    private val property2: KProperty1<S, B>,
                                                    private val property3: KProperty1<S, C>,
                                                    private val subscriber: (A, B, C) -> Unit)
    : Function<S, TripleConfig<A, B, C>> {

    /**
     * All three values come from the same state t, in the order property, property2, property3.
     */
    override fun apply(t: S): TripleConfig<A, B, C> {
        return TripleConfig(property.get(t), property2.get(t), property3.get(t))
    }
}

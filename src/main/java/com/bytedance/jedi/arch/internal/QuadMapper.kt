/*
 * Projects a state onto a QuadConfig of four property values, so a mapped state stream emits one
 * four-part item per state. The item can then be destructured and passed to a four-argument
 * consumer, as QuadSubscriber does.
 */
package com.bytedance.jedi.arch.internal

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.QuadConfig
import io.reactivex.functions.Function
import kotlin.reflect.KProperty1

internal class QuadMapper<S : JediState, A, B, C, D>(private val model: JediViewModel<S>,
                                                     private val owner: LifecycleOwner,
                                                     private val property: KProperty1<S, A>,
                                                     private val property2: KProperty1<S, B>,
                                                     private val property3: KProperty1<S, C>,
                                                     private val property4: KProperty1<S, D>,
                                                     private val subscriber: (A, B, C, D) -> Unit)
    : Function<S, QuadConfig<A, B, C, D>> {

    /**
     * All four reads use the same state t, and the order property to property4 fixes the positions
     * a, b, c and d in the result.
     */
    override fun apply(t: S): QuadConfig<A, B, C, D> {
        return QuadConfig(property.get(t), property2.get(t), property3.get(t), property4.get(t))
    }
}

/*
 * Selects a nested JediState from a parent state through a property, for mapping a state stream to
 * sub-states.
 */
package com.bytedance.jedi.arch.internal

import com.bytedance.jedi.arch.JediState
import io.reactivex.functions.Function
import kotlin.reflect.KProperty1

internal class StateSelector<S : JediState, A : JediState>(private val property: KProperty1<S, A>)
    : Function<S, A> {
    override fun apply(t: S): A = property(t)
}

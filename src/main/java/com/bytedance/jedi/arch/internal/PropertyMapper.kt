/*
 * Maps a state to a SingleConfig wrapping one property's value, for use as an RxJava map function.
 */
package com.bytedance.jedi.arch.internal

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.SingleConfig
import io.reactivex.functions.Function
import kotlin.reflect.KProperty1

internal class PropertyMapper<S : JediState, A>(private val property: KProperty1<S, A>)
    : Function<S, SingleConfig<A>> {
    override fun apply(t: S) = SingleConfig(property(t))
}

/*
 * Maps a state to a SingleConfig holding one property's value, so a state stream can be mapped
 * item by item in RxJava.
 */
package com.bytedance.jedi.arch.internal

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.SingleConfig
import io.reactivex.functions.Function
import kotlin.reflect.KProperty1

internal class WrappedPropertyMapper<S : JediState, A>(private val property: KProperty1<S, A>)
    : Function<S, SingleConfig<A>> {
    override fun apply(t: S) = SingleConfig(property(t))
}

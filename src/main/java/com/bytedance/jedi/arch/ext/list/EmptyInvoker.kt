/*
 * Adapts a callback that takes a plain Boolean so it can be called with a BoolState, passing on
 * its value.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediStore

internal class EmptyInvoker(private val empty: Function2<JediStore, Boolean, Unit>) : Function2<JediStore, BoolState, Unit> {
    override fun invoke(store: JediStore, boolState: BoolState) {
        empty.invoke(store, boolState.value)
    }
}

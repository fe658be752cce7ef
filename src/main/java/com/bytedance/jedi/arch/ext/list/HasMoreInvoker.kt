/*
 * Wraps a Boolean has-more callback so it accepts a BoolState, unwrapping the value before calling
 * it.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediStore

internal class HasMoreInvoker(private val hasMore: Function2<JediStore, Boolean, Unit>) : Function2<JediStore, BoolState, Unit> {
    override fun invoke(store: JediStore, boolState: BoolState) {
        hasMore.invoke(store, boolState.value)
    }
}

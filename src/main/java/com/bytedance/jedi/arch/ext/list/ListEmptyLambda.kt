/*
 * Adapts a callback that takes a plain Boolean into one that takes a BoolState, passing the store
 * and the state's value on.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediStore

internal class ListEmptyLambda(
    private val empty: Function2<JediStore, Boolean, Unit>
) : Function2<JediStore, BoolState, Unit> {
    override fun invoke(s: JediStore, t: BoolState) {
        empty(s, t.value)
    }

}

/*
 * Adapts a hasMore callback that takes a plain Boolean into one that takes a BoolState, forwarding
 * the store and the state's value.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediStore

internal class ListHasMoreLambda(
    private val hasMore: Function2<JediStore, Boolean, Unit>
) : Function2<JediStore, BoolState, Unit> {
    override fun invoke(s: JediStore, t: BoolState) {
        hasMore(s, t.value)
    }

}

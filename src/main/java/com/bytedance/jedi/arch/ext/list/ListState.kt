/*
 * Holds a list screen's state: the loaded items, the async status of refresh and load-more, and an
 * empty flag, together with a payload.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Defaults
import com.bytedance.jedi.arch.JediState

data class ListState<T, P : Payload>(
        val payload: P,
        val list: List<T> = listOf(),
        val refresh: Async<List<T>> = Defaults.defaultAsync,
        val loadMore: Async<List<T>> = Defaults.defaultAsync,
        val isEmpty: BoolState = BoolState(false)
) : JediState {
    /**
     * Not stored separately; it is read from payload.status on every access, so it changes only
     * when the payload changes.
     */
    val hasMore: BoolState
        get() = payload.status
}

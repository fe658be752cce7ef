@file:JvmName("ListStateKt")

package com.bytedance.jedi.arch.ext.list

/**
 * Each accessor reads from substate on every access, so it always reflects the current substate
 * rather than a cached value.
 */
val <T, P : Payload> IListState<T, P>.list
    get() = substate.list

val <T, P : Payload> IListState<T, P>.refresh
    get() = substate.refresh

val <T, P : Payload> IListState<T, P>.loadMore
    get() = substate.loadMore

val <T, P : Payload> IListState<T, P>.isEmpty
    get() = substate.isEmpty()

val <T, P : Payload> IListState<T, P>.hasMore
    get() = substate.hasMore

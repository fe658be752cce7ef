/*
 * Exposes an IListState's list, refresh, loadMore, isEmpty and hasMore by reading each one from
 * its substate. The JvmName fixes the class name ListStateKt, which PayloadProperty loads by that
 * exact string.
 */
@file:JvmName("ListStateKt")

package com.bytedance.jedi.arch.ext.list

val <T> IListState<T, *>.list
    get() = substate.list

val <T> IListState<T, *>.refresh
    get() = substate.refresh

val <T> IListState<T, *>.loadMore
    get() = substate.loadMore

val <T> IListState<T, *>.isEmpty
    get() = substate.isEmpty

val <T> IListState<T, *>.hasMore
    get() = substate.hasMore

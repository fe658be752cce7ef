package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.NestedState

/** A state that keeps a paged list in its [substate]. */
interface IListState<out T, P : Payload> : NestedState<ListState<@UnsafeVariance T, P>>

interface ICommonListState<T> : IListState<T, Payload>

typealias r = Payload

/** The payload's cursor: how many items the pages loaded so far cover. */
val Payload.c: Int
    get() = count

val <T, P : Payload> IListState<T, P>.payload: P
    get() = substate.payload

val BoolState.value: Boolean
    get() = empty

/**
 * Listener in short form: a() on start, b() on error, c() with the loaded page. Every one is also
 * a [ListListener].
 */
interface c<T, RECEIVER> : ListListener<T, RECEIVER> {
    fun a(): (RECEIVER) -> Unit

    fun b(): (RECEIVER, Throwable) -> Unit

    fun c(): (RECEIVER, List<T>) -> Unit

    override fun loadingCallback() = a()

    override fun errorCallback() = b()

    override fun successCallback() = c()
}

/** How a page merges into the list: a refresh replaces it, a load-more appends to it. */
object MetricsReporter {
    @JvmStatic
    fun <T> defaultRefreshStrategy(): (List<T>, List<T>) -> List<T> = { _, new -> new }

    @JvmStatic
    fun <T> defaultLoadMoreStrategy(): (List<T>, List<T>) -> List<T> = { old, new -> old + new }

    @JvmStatic
    fun <T> a() = defaultRefreshStrategy<T>()

    @JvmStatic
    fun <T> b() = defaultLoadMoreStrategy<T>()
}

typealias q = MetricsReporter

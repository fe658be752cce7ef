package com.bytedance.jedi.arch.ext.list

import io.reactivex.Observable

/**
 * A list view model whose pages come from the fetchers [e] (first page) and [h] (next page, none
 * by default); [j] loads the first page.
 */
abstract class CommonListViewModel<T, S : ICommonListState<T>> : ListViewModel<T, Payload, S>() {

    abstract fun e(): (S) -> Observable<Pair<List<T>, Payload>>

    open fun h(): ((S) -> Observable<Pair<List<T>, Payload>>)? = null

    override val refreshCall: S.() -> Observable<Pair<List<T>, Payload?>>
        get() = e().let { fetch -> { fetch(this).map { it } } }

    override val loadMoreCall: (S.() -> Observable<Pair<List<T>, Payload?>>)?
        get() = h()?.let { fetch -> { fetch(this).map { it } } }

    fun j() = refresh()
}

/** A boolean state value that counts as a change every time it is set, even to the same value. */
class DistinctBoolean(@JvmField val value: Boolean)

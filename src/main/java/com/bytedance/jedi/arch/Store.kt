package com.bytedance.jedi.arch

import io.reactivex.Observable

/** Keeps a view model's current state, applies reducers in order and publishes every new state. */
interface Store<S : Any> {
    val state: S

    val observable: Observable<S>

    fun setState(reducer: S.() -> S)

    fun withState(block: (S) -> Unit)

    fun dispose()
}

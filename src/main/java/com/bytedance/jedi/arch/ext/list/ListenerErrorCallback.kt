/*
 * Passes a store and error to the listener's error callback, fetching that callback from the
 * listener again on every call.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediStore

/**
 * inner implementation of list api
 */
internal class ListenerErrorCallback(private val listener: ListListener<Any?, JediStore>) : Function2<JediStore, Throwable, Unit> {
    override fun invoke(store: JediStore, error: Throwable) {
        listener.errorCallback()(store, error)
    }
}

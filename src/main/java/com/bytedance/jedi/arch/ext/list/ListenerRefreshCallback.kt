/*
 * Signals that loading has started by calling the listener's loading callback, which receives only
 * the store and no data.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediStore

/**
 * inner implementation of list api
 */
internal class ListenerRefreshCallback(private val listener: ListListener<Any?, JediStore>) : Function1<JediStore, Unit> {
    override fun invoke(store: JediStore) {
        listener.loadingCallback()(store)
    }
}

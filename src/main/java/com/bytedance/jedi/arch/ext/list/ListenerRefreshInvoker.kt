/*
 * Calls the listener's loading callback with the store, looking the callback up again on every
 * invocation.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediStore

internal class ListenerRefreshInvoker(private val listener: ListListener<Any?, JediStore>) : Function1<JediStore, Unit> {
    override fun invoke(store: JediStore) {
        listener.loadingCallback()(store)
    }
}

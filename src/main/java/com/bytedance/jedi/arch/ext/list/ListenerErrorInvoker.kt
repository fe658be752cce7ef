/*
 * Does the same as ListenerErrorCallback, looking up the listener's error callback on each call
 * and forwarding the store and error.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediStore

internal class ListenerErrorInvoker(private val listener: ListListener<Any?, JediStore>) : Function2<JediStore, Throwable, Unit> {
    override fun invoke(store: JediStore, error: Throwable) {
        listener.errorCallback()(store, error)
    }
}

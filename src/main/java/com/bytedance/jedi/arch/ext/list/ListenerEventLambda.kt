/*
 * Passes the store to the listener's loading callback, which is looked up again on every call.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediStore

internal class ListenerEventLambda(
    private val listener: ListListener<Any?, JediStore>
) : Function1<JediStore, Unit> {
    override fun invoke(s: JediStore) {
        listener.loadingCallback()(s)
    }

}

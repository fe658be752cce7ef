/*
 * Routes a store and Throwable to the listener's error callback, which is looked up again on every
 * call.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediStore

internal class ListenerErrorLambda(
    private val listener: ListListener<Any?, JediStore>
) : Function2<JediStore, Throwable, Unit> {
    override fun invoke(s: JediStore, t: Throwable) {
        listener.errorCallback()(s, t)
    }

}

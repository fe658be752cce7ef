/*
 * Sends a store and its item list to the listener's success callback, which is looked up on every
 * call.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediStore

internal class ListenerItemsLambda(
    private val listener: ListListener<Any?, JediStore>
) : Function2<JediStore, List<Any?>, Unit> {
    override fun invoke(s: JediStore, t: List<Any?>) {
        listener.successCallback()(s, t)
    }

}

/*
 * Forwards a loaded list to the listener's success callback; the items are untyped, since the
 * listener is declared over Any?.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediStore

/**
 * inner implementation of list api
 */
internal class ListenerListCallback(private val listener: ListListener<Any?, JediStore>) : Function2<JediStore, List<*>, Unit> {
    override fun invoke(store: JediStore, list: List<*>) {
        listener.successCallback()(store, list)
    }

}

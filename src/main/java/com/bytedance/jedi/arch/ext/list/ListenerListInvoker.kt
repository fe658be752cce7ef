/*
 * Same forwarding as ListenerListCallback: the store and list go to the success callback, fetched
 * again each call.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediStore

internal class ListenerListInvoker(private val listener: ListListener<Any?, JediStore>) : Function2<JediStore, List<*>, Unit> {
    override fun invoke(store: JediStore, list: List<*>) {
        listener.successCallback()(store, list)
    }
}

/*
 * Wraps a (JediStore, Payload) lambda as a Function2 object, forwarding both arguments to it
 * unchanged.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediStore

internal class PayloadInvoker(private val onPayload: (JediStore, Payload) -> Unit) : Function2<JediStore, Payload, Unit> {
    override fun invoke(store: JediStore, payload: Payload) {
        onPayload.invoke(store, payload)
    }
}

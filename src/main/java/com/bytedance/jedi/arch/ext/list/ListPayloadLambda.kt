/*
 * Forwards each store and Payload pair unchanged to the wrapped onPayload callback, which has the
 * same function type.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.JediStore

internal class ListPayloadLambda(
    private val onPayload: Function2<JediStore, Payload, Unit>
) : Function2<JediStore, Payload, Unit> {
    override fun invoke(s: JediStore, t: Payload) {
        onPayload(s, t)
    }

}

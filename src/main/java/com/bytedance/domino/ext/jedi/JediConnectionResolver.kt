/*
 * Finds or creates the connection for one view model property and caches it, so repeated renders
 * reuse one subscription. Inside a recycler item, where the owner is a JediDominoViewHolder,
 * connections are cached in the item scope. They are grouped by the holder key and keyed by this
 * proxy's hash plus a string from the effects. Otherwise they are cached in the stash holder's map
 * under a stash-provided key.
 */
package com.bytedance.domino.ext.jedi

import com.bytedance.domino.binding.Bindable
import com.bytedance.domino.effects.getOwner
import com.bytedance.domino.effects.getStashHolder
import com.bytedance.domino.ext.jedi.recyclerview.JediDominoViewHolder
import com.bytedance.domino.ext.jedi.recyclerview.JediScopeContext
import com.bytedance.domino.proxy.ViewProxy
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.JediViewModel
import kotlin.reflect.KProperty1

/**
 * resolves jedi connection
 */
@Suppress("UNCHECKED_CAST")
fun <VM, S, V> ViewProxy<*>.jedi(
        viewModel: VM, prop1: KProperty1<S,
        V?>): JediConfigurableConnection<*, *, *, V?>
    where VM : JediViewModel<S>, S : JediState {
    var connection: Bindable<*>? = null

    val owner = dominoContext.getOwner()
    val autoKey = getTile().getEffects().getString("jedi:connection")
    if (owner is JediDominoViewHolder<*>) {
        val vhContext = owner.context[JediScopeContext]
        // The scope context and the holder key are both required; if either is missing, this
        // throws IllegalArgumentException.
        val scope = vhContext?.scope ?: throw IllegalArgumentException("Required value was null.")
        val vm = scope.holder?.getHolderKey()
                ?: throw IllegalArgumentException("Required value was null.")
        // Example: a proxy hash of 42 gives the key "42_" followed by the autoKey string.
        val key = "${hashCode()}_$autoKey"
        val connections = scope.connections.getOrPut(vm) {
            mutableMapOf()
        }
        connection = connections[key]
                ?: createConnection(owner, viewModel, prop1).also {
                    connections[key] = it
                }
    }
    return (connection
            ?: run {
                val stash = getStashHolder()
                val map = stash.getMap("domino:connection_key")
                val key = stash.getString("domino:connection_key")
                map[key] ?: run {
                    // A new connection needs the owner to be a JediView; otherwise check throws
                    // IllegalStateException.
                    check(owner is JediView) {
                        "domino owner [$owner](${owner.javaClass}) is not a JediView"
                    }
                    createConnection(owner, viewModel, prop1).also {
                        map[key] = it
                    }
                }
            }) as JediConfigurableConnection<*, *, *, V?>
}

/*
 * Mutable context that keeps its own elements in an immutable chain and swaps in a new chain on
 * each plus or minusKey, falling back to an optional parent for most lookups. Every swap refreshes
 * cachedKey with the current HolderElement.
 */
package com.bytedance.domino.context

import com.bytedance.domino.context.DominoContext.Element
import com.bytedance.domino.context.DominoContext.Key

abstract class BaseDominoContext(private val parent: DominoContext?) : DominoContext {

    private var context: DominoContext = EmptyContext

    var cachedKey: HolderElement? = null

    private fun updateContext(newContext: DominoContext) {
        context = newContext
        cachedKey = newContext[HolderElement]
    }
    @Suppress("UNCHECKED_CAST")
    override fun <E : Element> get(key: Key<E>): E? {
        // handle wrapper keys
        if (key is Key.KeyBase<*>)  {
            return context.get(key as Key<E>)
        }
        return context[key] ?: parent?.get(key)
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return context.fold(initial, operation)
    }

    override fun plus(context: DominoContext) {
        // Each incoming element replaces any element with the same key, and the HolderElement is
        // moved to the end: adding B to [A, H] gives [A, B, H].
        updateContext(if (context === EmptyContext) this.context else
            context.fold(this.context) { acc, element ->
                val removed = acc.minusKey(element.key)
                if (removed === EmptyContext) element else {
                    // Keep the holder element as the last element of the combined context
                    val holder: HolderElement? = removed[HolderElement]
                    if (holder == null) CombinedContext(removed, element) else {
                        val left = removed.minusKey(HolderElement)
                        if (left === EmptyContext) CombinedContext(element, holder) else
                            CombinedContext(CombinedContext(left, element), holder)
                    }
                }
            })
    }

    override fun minusKey(key: Key<*>): DominoContext {
        val newContext = context.minusKey(key)
        // The receiver itself changes; the new chain is also returned.
        updateContext(newContext)
        return newContext
    }
}

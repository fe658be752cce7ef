/*
 * Immutable left-nested chain of context elements: each node adds one element on the right of the
 * context to its left. Lookup runs from the rightmost element leftwards, fold visits elements left
 * to right, and removal rebuilds only the nodes above the removed one.
 */
package com.bytedance.domino.context

import android.content.Context
import com.bytedance.domino.context.DominoContext.Element
import com.bytedance.domino.context.DominoContext.Key

class CombinedContext(private val left: DominoContext, private val element: Element) : DominoContext {
    private val size: Int
        get() {
            var cur = left
            // Counts this node's element plus the innermost left context; each nested node adds
            // one, so [A, B, C] gives 3.
            var size = 2
            while (cur is CombinedContext) {
                size++
                cur = cur.left
            }
            return size
        }

    private fun contains(element: Element): Boolean = get(element.key) == element

    @Suppress("UNCHECKED_CAST")
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    override fun getContext(): Context {
        return left.getContext()
    }

    override fun minusKey(key: Key<*>): DominoContext {
        // Stops at the rightmost match; returns this unchanged when no key matches, so callers can
        // test identity.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Order is ignored: equal size and every element found with an equal value in the other
        // chain.
        if (other !is CombinedContext || other.size != size) return false
        var cur = this
        while (true) {
            if (!other.contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return other.contains(next as Element)
            }
        }
    }

    override fun hashCode(): Int {
        // An order-independent sum, in line with equals.
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"

}

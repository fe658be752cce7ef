/*
 * Context with no elements; chains end at it and removal returns it, so code compares results with
 * === EmptyContext to detect emptiness.
 */
package com.bytedance.domino.context

import android.content.Context
import com.bytedance.domino.context.DominoContext.Element
import com.bytedance.domino.context.DominoContext.Key

/**
 * An empty domino context
 */
object EmptyContext : DominoContext {

    override fun <E : Element> get(key: Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial

    /**
     * No Android Context is held here, so asking for one throws.
     */
    override fun getContext(): Context {
        throw IllegalStateException("ctx not accessible in EmptyDominoContext")
    }

    override fun minusKey(key: Key<*>): DominoContext {
        return this
    }

    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyDominoContext"
}

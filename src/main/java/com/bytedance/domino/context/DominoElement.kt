package com.bytedance.domino.context

import android.content.Context
import com.bytedance.domino.context.DominoContext.Element
import com.bytedance.domino.context.DominoContext.Key

/**
 * An element of the domino context. A domino context in the
 * Element is always a context consisting of just this single element.
 */
abstract class DominoElement(override val key: Key<*>) : Element {

    /**
     * Matching uses key equality, so an element answers only to the key it was built with.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        @Suppress("UNCHECKED_CAST")
        return if (this.key == key) this as E else null
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(initial, this)

    @Deprecated("no += support for Element", level = DeprecationLevel.ERROR)
    override fun plus(context: DominoContext): Unit =
        throw IllegalStateException("no += support for Element")

    override fun getContext(): Context =
        throw IllegalStateException("ctx not accessible in Element")

    /**
     * Removing a different key returns this same instance, which callers compare by identity.
     */
    override fun minusKey(key: Key<*>): DominoContext =
        if (this.key == key) EmptyContext else this
}

package com.bytedance.domino.context

import android.content.Context

interface DominoContext {
    fun getContext(): Context

    operator fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /**
     * The default body does nothing; only contexts that keep mutable state override it.
     */
    operator fun plus(context: DominoContext) {
    }

    /** `dominoContext += element`: adds the element, as [plus] does. */
    operator fun plusAssign(context: DominoContext) = plus(context)

    /**
     * Base interface of [DominoContext] element
     */
    interface Element : DominoContext {
        override operator fun <E : Element> get(key: Key<E>): E?

        val key: Key<*>
    }

    /**
     * Returns the context without the element of this key, or the same context when the key is
     * absent.
     */
    fun minusKey(key: Key<*>): DominoContext

    /**
     * Base empty interface of [DominoContext] keys
     */
    interface Key<E : Element> {

        /**
         * Base interface for [Key] serving for the wrapping purposes.
         */
        interface KeyBase<E : Element> : Key<E>
    }

}

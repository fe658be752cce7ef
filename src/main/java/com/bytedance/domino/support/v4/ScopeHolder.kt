/*
 * A context element that stores the PagerScopeImpl created for a page, keyed by its companion, so
 * later renders of that instance reuse the same scope. Equality and hash follow the scope.
 */
package com.bytedance.domino.support.v4

import com.bytedance.domino.context.DominoContext
import com.bytedance.domino.context.DominoElement

internal class ScopeHolder(
        val scope: PagerScopeImpl
) : DominoElement(Companion) {

    public companion object Companion : DominoContext.Key.KeyBase<ScopeHolder>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ScopeHolder) return false

        if (this.scope != other.scope) return false

        return true
    }

    override fun hashCode(): Int {
        return scope.hashCode()
    }

    override fun toString(): String {
        return "DominoPagerHolderScopeHolder(scope=$scope)"
    }
}

/*
 * Context element carrying the ViewHolderScope, so later renders and DominoViewHolder's init find
 * the same scope instance.
 */
package com.bytedance.domino.support.v7

import com.bytedance.domino.context.DominoContext
import com.bytedance.domino.context.DominoElement

/**
 * 暨ViewHolderScopeHolder。
 * holder通过邮箱把scope拿出来，然后配置到holder属性相关字段。
 */
class ScopeHolder(
    val scope: ViewHolderScope) : DominoElement(Key) {
    companion object Key : DominoContext.Key.KeyBase<ScopeHolder>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ScopeHolder) return false

        /**
         * ViewHolderScope does not override equals, so this compares scopes by identity.
         */
        if (scope != other.scope) return false

        return true
    }

    override fun hashCode(): Int {
        return scope.hashCode()
    }

    override fun toString(): String {
        return "DominoViewHolderScopeHolder(scope=$scope)"
    }
}

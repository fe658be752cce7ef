/*
 * Element carrying a parent ViewGroup under a wrapper key, so lookups through BaseDominoContext
 * never reach a parent context.
 */
package com.bytedance.domino.context

import android.view.ViewGroup
import com.bytedance.domino.context.DominoContext.Key

data class ViewParentHolder(val viewParent : ViewGroup) : DominoElement(ViewParentKey) {
    companion object ViewParentKey : Key.KeyBase<ViewParentHolder>

    override fun toString(): String = "DominoViewParentHolder(viewParent=$viewParent)"
}

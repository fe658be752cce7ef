/*
 * Marks the element that BaseDominoContext keeps last; the companion is its key.
 */
package com.bytedance.domino.context

import com.bytedance.domino.context.DominoContext.Element
import com.bytedance.domino.context.DominoContext.Key

interface HolderElement : Element {
    companion object KeyImpl : Key<HolderElement>
}

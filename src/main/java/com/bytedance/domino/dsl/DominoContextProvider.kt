package com.bytedance.domino.dsl

import com.bytedance.domino.context.DominoContext

/**
 * Supplies the domino context that the layout DSL and context resolution fall back on.
 */
interface DominoContextProvider {

    /**
     * Get domino context
     *
     * @return domino context
     */
    val dominoContext: DominoContext

}

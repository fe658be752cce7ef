/*
 * A context element that carries a JediDominoScope and is found in a DominoContext through its
 * companion Key.
 */
package com.bytedance.domino.ext.jedi.recyclerview

import com.bytedance.domino.context.DominoContext
import com.bytedance.domino.context.DominoElement

internal class JediScopeContext(val scope: JediDominoScope) : DominoElement(JediScopeContext) {
    companion object Key : DominoContext.Key.KeyBase<JediScopeContext>
}

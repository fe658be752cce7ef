/*
 * Passes parent lookup to the wrapped layout DSL and creates PagerLayoutParams for each child key.
 */
package com.bytedance.domino.support.v4

import com.bytedance.domino.dsl.LayoutDsl
import com.bytedance.domino.layout.LayoutSpec

internal class PagerScopeImpl(
        private val _actualScope: LayoutDsl<*>
) : PagerScope {
    override fun parentTile(): LayoutDsl<*> = _actualScope
    override fun createParams(key: String): LayoutSpec = PagerLayoutParams(key)
}

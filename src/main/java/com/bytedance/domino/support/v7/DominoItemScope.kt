/*
 * Scope for item render functions: ViewTileScope plus the holder's adapter position, with
 * ViewLayoutParams as the default layout spec.
 */
package com.bytedance.domino.support.v7

import com.bytedance.domino.dsl.ViewTileScope
import com.bytedance.domino.layout.LayoutSpec

/**
 * 强约束scope，提供约束和方便使用
 */
interface DominoItemScope : ViewTileScope<ViewLayoutParams> {
    val adapterPosition: Int

    // 默认实现
    override fun createParams(key: String): LayoutSpec = ViewLayoutParams(key)

}

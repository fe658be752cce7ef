package com.bytedance.domino.data

import com.bytedance.domino.layout.LayoutSpec
import com.bytedance.domino.tile.Tile

/** The tile's layout params under [key]: its own when they carry that key, else a pooled one. */
internal fun Tile<*>.getLayoutParams(key: String): LayoutSpec? =
    layoutSpec?.takeIf { it.key == key } ?: obtainLayoutParamsInternal(key)

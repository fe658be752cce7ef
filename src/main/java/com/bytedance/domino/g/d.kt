package com.bytedance.domino.g

import com.bytedance.domino.tile.Tile

/** [Tile] under the short name the app's view renderers use (the tile a render block receives). */
typealias d<T> = Tile<T>

package com.bytedance.domino.effects

/** An effect bound to a tile: activated when its trigger comes, deactivated when it ends. */
interface TileEffect {
    fun activate()
    fun deactivate()
}

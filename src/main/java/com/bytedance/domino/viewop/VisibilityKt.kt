package com.bytedance.domino.viewop

import com.bytedance.domino.tile.Tile

/** Queues the tile's visibility; at an animation's end the queue is flushed at once. */
internal fun Tile<*>.enqueueVisibility(animationEnd: Boolean) = queueVisibility(animationEnd)

package com.bytedance.domino.data

import android.animation.ValueAnimator
import com.bytedance.domino.tile.Tile
import com.bytedance.domino.viewop.enqueueVisibility

/**
 * Observes the update event from animators. On every update it re-applies the tile's own state
 * while the animating flag is set, then enqueues the tile's visibility actions.
 */
class TileAnimatorListener(internal var currentTile: Tile<*>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Updates must arrive on the main thread because the tile state they touch is not
        // synchronized; the message points at where the animator was started.
        if (!EffectApplier.isMainThread()) {
            throw IllegalStateException("make sure you call animator.start() in UI thread")
        }
        val tile = currentTile
        // 1. re-apply the ownTile while the animating flag is set
        tile.isAnimating = true
        // The flag stays true for the whole update call, so code it reaches can tell animation
        // frames from normal updates.
        tile.update(tile.ownTile, animating = true)

        // 2. reset the animating flag
        tile.isAnimating = false

        // 3. apply the visibility change
        tile.actionList.enqueueVisibility(animationEnd = true)
    }

}

/*
 * Builds the 0-to-1 animator shared by a row's tweens, and flips the row's playing flag each time
 * a run ends.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import android.animation.ValueAnimator
import com.bytedance.domino.effects.ObservableProperty
import com.ss.android.ugc.aweme.choosemusic.domino.ui.status.addEndListener
import kotlin.reflect.KProperty

class PlayingAnimatorFactory(private val playing: ObservableProperty<Boolean>,
                             private val playingMetadata: KProperty<*>) : () -> ValueAnimator {

    override fun invoke(): ValueAnimator {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // Runs for 200 ms after a 100 ms delay, so a change completes 300 ms after start.
        animator.duration = 200
        animator.startDelay = 100
        animator.addEndListener {
            // Each end inverts the flag, so a flag that was false becomes true after one run.
            playing.setValue(
                    !playing.getValue(thisRef = null,
                            property = playingMetadata))
        }
        return animator
    }

}

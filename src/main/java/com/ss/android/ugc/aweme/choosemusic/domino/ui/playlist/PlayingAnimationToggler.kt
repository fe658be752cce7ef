/*
 * Effect that restarts a row's playing animation whenever the row's playing flag disagrees with
 * whether the row holds the current music.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import android.animation.ValueAnimator
import com.bytedance.domino.effects.EffectDsl
import com.bytedance.domino.effects.ObservableProperty
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlin.reflect.KProperty

class PlayingAnimationToggler(private val animator: ValueAnimator,
                              private val playing: ObservableProperty<Boolean>,
                              private val playingMetadata: KProperty<*>,
                              private val item: MusicModel, private val curPlayingMusic: String?) :
        (EffectDsl) -> Unit {

    override fun invoke(scope: EffectDsl) {
        if (animator.isRunning) {
            // end() jumps a running animation to its final value before the state is compared, so
            // two runs never overlap.
            animator.end()
        }
        // The animation starts only when the two disagree: the flag is false on the current item,
        // or the flag is true on another item. When they agree, nothing runs.
        if ((!playing.getValue(thisRef = null, property = playingMetadata)
                        && item.musicId == curPlayingMusic)
                || (playing.getValue(thisRef = null, property = playingMetadata)
                        && item.musicId != curPlayingMusic)) {
            animator.start()
        }
    }
}

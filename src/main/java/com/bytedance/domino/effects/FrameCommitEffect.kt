/*
 * Runs onCommit on the next Choreographer frame after activation, or cancels the pending frame if
 * deactivated before it arrives.
 */
package com.bytedance.domino.effects

import android.view.Choreographer

internal class FrameCommitEffect(
    val onCommit: (EffectDsl.() -> Unit)
) :
    Choreographer.FrameCallback, EffectDsl, TileEffect {

  private var cancelAction: (() -> Unit) = noOpAction
  private var frameReceived = false
  private var committed = false

  override fun activate() {
    Choreographer.getInstance().postFrameCallback(this)
  }

  override fun deactivate() {
    if (frameReceived) {
      cancelAction.invoke()
    } else {
      // Choreographer is per looper thread, so removal only finds a callback posted from this same
      // thread.
      Choreographer.getInstance().removeFrameCallback(this)
    }
  }

  override fun doFrame(frameTimeNanos: Long) {
    frameReceived = true
    onCommit.invoke(this)
    committed = true
  }

}

/*
 * Registers one frame-commit effect per call position and replaces it only when the caller's key
 * changes.
 */
package com.bytedance.domino.effects

import com.bytedance.domino.proxy.ViewProxy

private val noOpCallback: (EffectDsl.() -> Unit) = EmptyEffectCallback

fun ViewProxy<*>.onUpdate(key: Any?, callback: (EffectDsl.() -> Unit)) {
  val holder = stashHolder
  val stash = holder.pairStash("domino:onCommit")
  // The slot comes from call order: the first onUpdate of a pass gets "domino:onCommit_0" and the
  // second "_1", so calls must keep their order.
  val stashKey = holder.nextKey("domino:onCommit")
  val pair = stash[stashKey]
  if (pair == null) {
    val frameCallback = FrameCommitEffect(callback)
    stash[stashKey] = Pair(
      key,
      frameCallback
    )
    effectResolver.generalListeners.value.add(frameCallback)
  } else {
    // An equal key keeps the old effect and ignores the new callback. A different key queues the
    // old effect for deactivation.
    if (pair.first != key) {
      val frameCallback = FrameCommitEffect(callback)
      // the replaced effect is released when the view detaches
      (pair.second as FrameCommitEffect?)?.let {
        effectResolver.detachedListeners.value.add(it)
      }
      stash[stashKey] = Pair(
        key,
        frameCallback
      )
      effectResolver.generalListeners.value.add(frameCallback)
    }
  }
}

private object EmptyEffectCallback : (EffectDsl) -> Unit {
  override fun invoke(receiver: EffectDsl) { /* do nothing */
  }
}

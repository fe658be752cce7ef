/*
 * Runs its DSL block when activated and, when deactivated, invokes disposeAction, which starts as
 * a no-op.
 */
package com.bytedance.domino.effects

internal class ActivateEffect(
    private val onActivate: EffectDsl.() -> Unit
) : EffectDsl, TileEffect {

  var disposeAction: (() -> Unit) = noOpAction
  private var activated = false

  override fun activate() {
    onActivate()
    activated = true
  }

  override fun deactivate() {
    disposeAction.invoke()
  }

}

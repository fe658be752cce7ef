/*
 * Shared do-nothing action used as the default for dispose and cancel hooks.
 */
package com.bytedance.domino.effects

val noOpAction: () -> Unit = NoOpAction

private object NoOpAction : (() -> Unit) {
  override fun invoke() {
    // do nothing
  }

}

/*
 * Returns true only when the view's runtime class is exactly Switch; subclasses do not match.
 */
package com.bytedance.domino.dsl

import android.view.View

internal object SwitchMatcher : Function1<View, Boolean> {
  override fun invoke(view: View): Boolean {
    return view.javaClass == android.widget.Switch::class.java
  }
}

/*
 * Returns true only when the view's runtime class is exactly ToggleButton; subclasses do not
 * match.
 */
package com.bytedance.domino.dsl

import android.view.View

internal object ToggleButtonMatcher : Function1<View, Boolean> {
  override fun invoke(view: View): Boolean {
    return view.javaClass == android.widget.ToggleButton::class.java
  }
}

/*
 * Returns true only when the view's runtime class is exactly ZoomControls; subclasses do not
 * match.
 */
package com.bytedance.domino.dsl

import android.view.View

internal object ZoomControlsMatcher : Function1<View, Boolean> {
  override fun invoke(view: View): Boolean {
    return view.javaClass == android.widget.ZoomControls::class.java
  }
}

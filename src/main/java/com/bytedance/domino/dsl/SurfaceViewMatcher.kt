/*
 * Returns true only when the view's runtime class is exactly SurfaceView; subclasses do not match.
 */
package com.bytedance.domino.dsl

import android.view.View

internal object SurfaceViewMatcher : Function1<View, Boolean> {
  override fun invoke(view: View): Boolean {
    return view.javaClass == android.view.SurfaceView::class.java
  }
}

/*
 * Returns true only when the view's runtime class is exactly TextureView; subclasses do not match.
 */
package com.bytedance.domino.dsl

import android.view.View

internal object TextureViewMatcher : Function1<View, Boolean> {
  override fun invoke(view: View): Boolean {
    return view.javaClass == android.view.TextureView::class.java
  }
}

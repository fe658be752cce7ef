/*
 * Returns true only when the view's runtime class is exactly TvView; subclasses do not match.
 */
package com.bytedance.domino.dsl

import android.view.View

internal object TvViewMatcher : Function1<View, Boolean> {
  override fun invoke(view: View): Boolean {
    return view.javaClass == android.media.tv.TvView::class.java
  }
}

/*
 * Returns true only when the view's runtime class is exactly TabWidget; subclasses do not match.
 */
package com.bytedance.domino.dsl

import android.view.View

internal object TabWidgetMatcher : Function1<View, Boolean> {
  override fun invoke(view: View): Boolean {
    return view.javaClass == android.widget.TabWidget::class.java
  }
}

/*
 * Tests whether a view's runtime class is exactly AppCompatImageView, so a subclass does not
 * match.
 */
package com.bytedance.domino.support.v7.appcompat

import android.view.View
import androidx.appcompat.widget.AppCompatImageView

internal object AppCompatImageViewMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean = view.javaClass == AppCompatImageView::class.java
}

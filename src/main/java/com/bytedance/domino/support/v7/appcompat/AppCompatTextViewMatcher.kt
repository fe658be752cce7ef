/*
 * Tests whether a view's runtime class is exactly AppCompatTextView, so a subclass does not match.
 */
package com.bytedance.domino.support.v7.appcompat

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal object AppCompatTextViewMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean = view.javaClass == AppCompatTextView::class.java
}

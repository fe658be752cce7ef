/*
 * Tests whether a view's runtime class is exactly AppCompatMultiAutoCompleteTextView, so a
 * subclass of it does not match.
 */
package com.bytedance.domino.support.v7.appcompat

import android.view.View
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView

internal object AppCompatMultiAutoCompleteTextViewMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean = view.javaClass == AppCompatMultiAutoCompleteTextView::class.java
}

/*
 * Tests whether a view's runtime class is exactly AppCompatCheckedTextView, so any subclass of it
 * does not match.
 */
package com.bytedance.domino.support.v7.appcompat

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView

internal object AppCompatCheckedTextViewMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean = view.javaClass == AppCompatCheckedTextView::class.java
}

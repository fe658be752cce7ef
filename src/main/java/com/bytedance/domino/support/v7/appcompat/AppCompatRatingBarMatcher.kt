/*
 * Tests whether a view's runtime class is exactly AppCompatRatingBar, so a subclass does not
 * match.
 */
package com.bytedance.domino.support.v7.appcompat

import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar

internal object AppCompatRatingBarMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean = view.javaClass == AppCompatRatingBar::class.java
}

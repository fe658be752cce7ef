/*
 * Tests whether a view's runtime class is exactly AppCompatSeekBar, so a subclass does not match.
 */
package com.bytedance.domino.support.v7.appcompat

import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar

internal object AppCompatSeekBarMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean = view.javaClass == AppCompatSeekBar::class.java
}

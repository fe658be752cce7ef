/*
 * Tests whether a view's runtime class is exactly AppCompatSpinner, so a subclass does not match.
 */
package com.bytedance.domino.support.v7.appcompat

import android.view.View
import androidx.appcompat.widget.AppCompatSpinner

internal object AppCompatSpinnerMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean = view.javaClass == AppCompatSpinner::class.java
}

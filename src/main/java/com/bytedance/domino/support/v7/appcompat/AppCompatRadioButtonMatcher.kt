/*
 * Tests whether a view's runtime class is exactly AppCompatRadioButton, so a subclass does not
 * match.
 */
package com.bytedance.domino.support.v7.appcompat

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton

internal object AppCompatRadioButtonMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean = view.javaClass == AppCompatRadioButton::class.java
}

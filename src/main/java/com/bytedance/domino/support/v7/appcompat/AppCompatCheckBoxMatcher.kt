/*
 * Tests whether a view's runtime class is exactly AppCompatCheckBox, so a subclass does not match.
 */
package com.bytedance.domino.support.v7.appcompat

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

internal object AppCompatCheckBoxMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean = view.javaClass == AppCompatCheckBox::class.java
}

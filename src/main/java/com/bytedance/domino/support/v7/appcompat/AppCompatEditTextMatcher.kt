/*
 * Tests whether a view's runtime class is exactly AppCompatEditText, so a subclass does not match.
 */
package com.bytedance.domino.support.v7.appcompat

import android.view.View
import androidx.appcompat.widget.AppCompatEditText

internal object AppCompatEditTextMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean = view.javaClass == AppCompatEditText::class.java
}

/*
 * Tests whether a view's runtime class is exactly AppCompatImageButton, so a subclass does not
 * match.
 */
package com.bytedance.domino.support.v7.appcompat

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton

internal object AppCompatImageButtonMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean = view.javaClass == AppCompatImageButton::class.java
}

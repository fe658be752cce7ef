/*
 * Tests whether a view's runtime class is exactly AppCompatButton, so a subclass does not match.
 */
package com.bytedance.domino.support.v7.appcompat

import android.view.View
import androidx.appcompat.widget.AppCompatButton

internal object AppCompatButtonMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean = view.javaClass == AppCompatButton::class.java
}

/*
 * Writes the tuple's value to the View's accessibility pane title; a null value is passed through
 * unchanged.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object AccessibilityPaneTitleSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.accessibilityPaneTitle = tuple.value as CharSequence?
  }
}

/*
 * Sets the View's accessibility traversal-after id from any Number, truncated with toInt; a null
 * or non-numeric value makes the cast throw.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object AccessibilityTraversalAfterSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.accessibilityTraversalAfter = (tuple.value as Number).toInt()
  }
}

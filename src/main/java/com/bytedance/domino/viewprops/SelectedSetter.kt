/*
 * Marks the View selected or not; the tuple's value must be a non-null Boolean or the cast throws.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object SelectedSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.isSelected = tuple.value as Boolean
  }
}

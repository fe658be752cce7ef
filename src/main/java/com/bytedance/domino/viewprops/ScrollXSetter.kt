/*
 * Sets the View's scrollX from any Number, so 12.9 becomes 12; a null or non-numeric value throws.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ScrollXSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.scrollX = (tuple.value as Number).toInt()
  }
}

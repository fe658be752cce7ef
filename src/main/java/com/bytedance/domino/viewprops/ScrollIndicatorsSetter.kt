/*
 * Sets the View's scroll indicators flags from a Number converted with toInt; a null or
 * non-numeric value throws.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ScrollIndicatorsSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.scrollIndicators = (tuple.value as Number).toInt()
  }
}

/*
 * Sets the View's text direction from any Number converted with toInt; a null or non-numeric value
 * throws.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object TextDirectionSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.textDirection = (tuple.value as Number).toInt()
  }
}

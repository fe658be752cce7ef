/*
 * Sets the View's y position from any Number converted to Float; a null or non-numeric value
 * throws.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object YSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.y = (tuple.value as Number).toFloat()
  }
}

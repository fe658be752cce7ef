/*
 * Sets the View's scrollY from any Number, so -3.5 becomes -3; a null or non-numeric value throws.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ScrollYSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.scrollY = (tuple.value as Number).toInt()
  }
}

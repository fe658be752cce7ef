/*
 * Sets the View's top edge from a Number truncated to Int, so 4.8 gives 4; null throws.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object TopSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.top = (tuple.value as Number).toInt()
  }
}

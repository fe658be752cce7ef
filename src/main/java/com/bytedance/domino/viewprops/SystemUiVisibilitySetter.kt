/*
 * Sets the View's system UI visibility flags from a Number truncated to Int; a null or non-numeric
 * value throws.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object SystemUiVisibilitySetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.systemUiVisibility = (tuple.value as Number).toInt()
  }
}

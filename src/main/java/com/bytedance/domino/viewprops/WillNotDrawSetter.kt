/*
 * Passes the tuple's value to setWillNotDraw on the View; a null or non-Boolean value makes the
 * cast throw.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object WillNotDrawSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.setWillNotDraw(tuple.value as Boolean)
  }
}

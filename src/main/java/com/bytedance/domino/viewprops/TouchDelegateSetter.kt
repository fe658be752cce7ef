/*
 * Assigns the View's TouchDelegate from the tuple; null passes through, and a value of another
 * type makes the cast throw.
 */
package com.bytedance.domino.viewprops

import android.view.TouchDelegate
import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object TouchDelegateSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.touchDelegate = tuple.value as TouchDelegate?
  }
}

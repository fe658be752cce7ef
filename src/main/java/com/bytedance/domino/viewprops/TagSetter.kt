/*
 * Stores the tuple's value as the View's tag with no cast, so any object or null is accepted.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object TagSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.tag = tuple.value
  }
}

/*
 * Sets the View's transition name from a nullable String; a non-String value, even another
 * CharSequence, makes the cast throw.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object TransitionNameSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.transitionName = tuple.value as String?
  }
}

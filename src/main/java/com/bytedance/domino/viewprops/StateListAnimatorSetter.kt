/*
 * Assigns the View's StateListAnimator from the tuple; null is passed through, and a value of any
 * other type makes the cast throw.
 */
package com.bytedance.domino.viewprops

import android.animation.StateListAnimator
import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object StateListAnimatorSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.stateListAnimator = tuple.value as StateListAnimator?
  }
}

/*
 * Turns the View's sound effects on or off; the value must be a non-null Boolean or the cast
 * throws.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object SoundEffectsEnabledSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.isSoundEffectsEnabled = tuple.value as Boolean
  }
}

/*
 * Sets the View's translationZ from any Number as Float, so an Int 5 becomes 5.0f; null throws.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object TranslationZSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.translationZ = (tuple.value as Number).toFloat()
  }
}

/*
 * Sets the View's tooltip text from the tuple as a nullable CharSequence; null is passed through
 * unchanged.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object TooltipTextSetter : Function2<View, PropertyTuple1<*>, Unit> {
  override fun invoke(view: View, tuple: PropertyTuple1<*>) {
    view.tooltipText = tuple.value as CharSequence?
  }
}

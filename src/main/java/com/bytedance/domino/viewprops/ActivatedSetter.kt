/*
 * Copies a PropertyTuple1 value into a view's activated flag.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ActivatedSetter : Function2<View, PropertyTuple1<*>, Unit> {
    override fun invoke(view: View, dataSet: PropertyTuple1<*>) {
        // The value must be a non-null Boolean, or the cast throws.
        view.isActivated = dataSet.value as Boolean
    }
}

/*
 * Copies a PropertyTuple1 value into a view's clickable flag.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ClickableSetter : Function2<View, PropertyTuple1<*>, Unit> {
    override fun invoke(view: View, dataSet: PropertyTuple1<*>) {
        // Only a non-null Boolean works here; any other value makes the cast throw.
        view.isClickable = dataSet.value as Boolean
    }
}

/*
 * Applies a PropertyTuple1 ColorStateList to a view as its background tint list.
 */
package com.bytedance.domino.viewprops

import android.content.res.ColorStateList
import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object BackgroundTintListSetter : Function2<View, PropertyTuple1<*>, Unit> {
    override fun invoke(view: View, dataSet: PropertyTuple1<*>) {
        // Null is allowed by the nullable cast and is passed to the view unchanged; any other
        // non-ColorStateList type throws.
        view.backgroundTintList = dataSet.value as ColorStateList?
    }
}

/*
 * Puts a PropertyTuple1 Rect onto a view as its clip bounds.
 */
package com.bytedance.domino.viewprops

import android.graphics.Rect
import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ClipBoundsSetter : Function2<View, PropertyTuple1<*>, Unit> {
    override fun invoke(view: View, dataSet: PropertyTuple1<*>) {
        // The nullable cast lets null reach the view unchanged; a non-Rect value throws.
        view.clipBounds = dataSet.value as Rect?
    }
}

/*
 * Puts a PropertyTuple1 Drawable onto a view as its background.
 */
package com.bytedance.domino.viewprops

import android.graphics.drawable.Drawable
import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object BackgroundSetter : Function2<View, PropertyTuple1<*>, Unit> {
    override fun invoke(view: View, dataSet: PropertyTuple1<*>) {
        // Because the cast is nullable, a null value is passed straight to the view, while a
        // non-Drawable throws.
        view.background = dataSet.value as Drawable?
    }
}

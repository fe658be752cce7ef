/*
 * Puts a PropertyTuple1 value onto a view as its Animation.
 */
package com.bytedance.domino.viewprops

import android.view.View
import android.view.animation.Animation
import com.bytedance.domino.data.PropertyTuple1

internal object AnimationSetter : Function2<View, PropertyTuple1<*>, Unit> {
    override fun invoke(view: View, dataSet: PropertyTuple1<*>) {
        // The cast is nullable, so a null value is handed to the view as is, and other types
        // throw.
        view.animation = dataSet.value as Animation?
    }
}

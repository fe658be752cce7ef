/*
 * Puts a PropertyTuple1 value onto a view as its content description.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ContentDescriptionSetter : Function2<View, PropertyTuple1<*>, Unit> {
    override fun invoke(view: View, dataSet: PropertyTuple1<*>) {
        // Any CharSequence is accepted, including null, which the nullable cast passes through
        // unchanged.
        view.contentDescription = dataSet.value as CharSequence?
    }
}

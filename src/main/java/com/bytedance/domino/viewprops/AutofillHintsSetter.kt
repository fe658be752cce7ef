/*
 * Passes a PropertyTuple1 string array to a view as its autofill hints.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object AutofillHintsSetter : Function2<View, PropertyTuple1<*>, Unit> {
    override fun invoke(view: View, dataSet: PropertyTuple1<*>) {
        // The value must be a String array; the spread operator passes its elements as separate
        // vararg arguments.
        view.setAutofillHints(*(dataSet.value as Array<out String>))
    }
}

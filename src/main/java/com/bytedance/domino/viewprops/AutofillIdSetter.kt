/*
 * Puts a PropertyTuple1 value onto a view as its AutofillId.
 */
package com.bytedance.domino.viewprops

import android.view.View
import android.view.autofill.AutofillId
import com.bytedance.domino.data.PropertyTuple1

internal object AutofillIdSetter : Function2<View, PropertyTuple1<*>, Unit> {
    override fun invoke(view: View, dataSet: PropertyTuple1<*>) {
        // The nullable cast lets null through to the view unchanged, and any other type throws.
        view.autofillId = dataSet.value as AutofillId?
    }
}

/*
 * Sets a view's background from a resource id held in a PropertyTuple1.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object BackgroundResourceSetter : Function2<View, PropertyTuple1<*>, Unit> {
    override fun invoke(view: View, dataSet: PropertyTuple1<*>) {
        // The id may arrive as any Number; a Double such as 2.7 becomes 2 through toInt
        // truncation.
        view.setBackgroundResource((dataSet.value as Number).toInt())
    }
}

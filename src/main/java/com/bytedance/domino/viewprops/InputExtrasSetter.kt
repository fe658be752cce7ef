/*
 * Passes the tuple's number, as an Int, to TextView.setInputExtras, which reads it as an XML
 * resource id.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

internal object InputExtrasSetter : (TextView, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: TextView, tuple: PropertyTuple1<*>) {
        view.setInputExtras((tuple.value as Number).toInt())
    }
}

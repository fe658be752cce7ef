/*
 * Sets a TextView's width in ems from a numeric property value via one shared stateless instance.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Makes the TextView exactly this many ems wide.
 */
internal class TextViewSetEms private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetEms()
    }
    
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        // Any Number is accepted; 2.7 truncates to 2 ems.
        p1.setEms(((p2.value as Number).toInt()))
    }
}

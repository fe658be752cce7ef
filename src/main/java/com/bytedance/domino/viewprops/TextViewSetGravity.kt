package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Describes how the text should be laid out, using the constants from Gravity.
 */
internal class TextViewSetGravity private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetGravity()
    }
    
    /**
     * Any Number is accepted as a Gravity flag combination and narrowed by toInt, so fractions are
     * truncated.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.gravity = ((p2.value as Number).toInt())
    }
}

package com.bytedance.domino.viewprops

import android.graphics.Typeface
import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets the typeface and style in which the text should be displayed. Note that not all Typeface
 * families actually have bold and italic variants, so you may need to use
 * setTypeface(Typeface, int) to get the appearance that you actually want.
 */
internal class TextViewSetTypeface private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetTypeface()
    }
    
    /**
     * Only the typeface is set here, with no explicit style argument. Null passes the nullable
     * cast, and a non-Typeface value throws ClassCastException.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.typeface = p2.value as Typeface?
    }
}

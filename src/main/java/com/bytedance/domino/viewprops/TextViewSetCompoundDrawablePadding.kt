package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets the extra margin between the compound drawables and the text.
 */
internal class TextViewSetCompoundDrawablePadding private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetCompoundDrawablePadding()
    }
    
    /**
     * The padding is in pixels. Any Number is narrowed by toInt, so 4.5 gives 4.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.compoundDrawablePadding = ((p2.value as Number).toInt())
    }
}

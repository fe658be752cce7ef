/*
 * Hands an input method's ExtractedText, taken from a property value, to a TextView through one
 * shared stateless instance.
 */
package com.bytedance.domino.viewprops

import android.view.inputmethod.ExtractedText
import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Applies extracted text from an input method to the TextView.
 */
internal class TextViewSetExtractedText private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetExtractedText()
    }
    
    /**
     * Null passes the cast unchanged; any other type throws.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.setExtractedText(p2.value as ExtractedText?)
    }
}

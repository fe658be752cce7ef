package com.bytedance.domino.viewprops

import android.text.method.TransformationMethod
import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets the transformation that is applied to the text that this
 * TextView is displaying.
 */
internal class TextViewSetTransformationMethod private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetTransformationMethod()
    }
    
    /**
     * Null passes the nullable cast and clears the transformation, so the text is shown unchanged.
     * Any other type throws.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.transformationMethod = p2.value as TransformationMethod?
    }
}

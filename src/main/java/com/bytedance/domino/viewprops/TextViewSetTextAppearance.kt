/*
 * Applies a style resource id from a numeric property value to a TextView through one shared
 * stateless instance.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Applies a text appearance style resource to the TextView.
 */
internal class TextViewSetTextAppearance private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetTextAppearance()
    }
    
    /**
     * The resource is resolved against the view's own context.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.setTextAppearance(p1.context, ((p2.value as Number).toInt()))
    }
}

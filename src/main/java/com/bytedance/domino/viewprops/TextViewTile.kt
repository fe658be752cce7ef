/*
 * TextView tile exposing text: writes go through setProperty under "setText", while reads come
 * straight from the current view's text.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView

open class TextViewTile<T : TextView>(key: String) : TextViewProperty<T>(key) {

    var text: CharSequence
        set(value) {
            setProperty("setText", value, TextViewProperties.text)
        }
        get() = getView().text

    companion object

}

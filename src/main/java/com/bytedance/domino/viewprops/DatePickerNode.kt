/*
 * Exposes a DatePicker as a frame-layout node. The constructor is protected, so instances come
 * from create.
 */
package com.bytedance.domino.viewprops

import android.widget.DatePicker
import com.bytedance.domino.layout.FrameParams

class DatePickerNode<T:DatePicker> protected constructor(key: String) : FrameLayoutNode<T,FrameParams>(key) {
    companion object{
        fun create(key:String):DatePickerNode<DatePicker> = DatePickerNode(key)
    }
}

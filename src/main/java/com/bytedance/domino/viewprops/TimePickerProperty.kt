/*
 * Property node for TimePicker views, extending FrameLayoutNode with FrameParams; create() returns
 * one typed to plain TimePicker.
 */
package com.bytedance.domino.viewprops

import android.widget.TimePicker
import com.bytedance.domino.layout.FrameParams

class TimePickerProperty<T : TimePicker> protected constructor(key: String) : FrameLayoutNode<T, FrameParams>(key) {
    companion object {
        fun create(key: String) = TimePickerProperty<TimePicker>(key)
    }
}

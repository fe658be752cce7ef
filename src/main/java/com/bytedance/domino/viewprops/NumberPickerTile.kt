/*
 * Tile for a NumberPicker, handled as a linear layout node whose children take LinearParams;
 * create fixes the type parameter to NumberPicker.
 */
package com.bytedance.domino.viewprops

import android.widget.NumberPicker
import com.bytedance.domino.layout.LinearParams

class NumberPickerTile<T : NumberPicker> protected constructor(key: String) :
    LinearLayoutNode<T, LinearParams>(key) {

    companion object {
        fun create(key: String) = NumberPickerTile<NumberPicker>(key)
    }
}

/*
 * Tile for a RadioGroup, treated as a linear layout node whose children get LinearParams; create
 * fixes the type to RadioGroup.
 */
package com.bytedance.domino.viewprops

import android.widget.RadioGroup
import com.bytedance.domino.layout.LinearParams

class RadioGroupTile<T : RadioGroup> protected constructor(key: String) :
    LinearLayoutNode<T, LinearParams>(key) {

    companion object {
        fun create(key: String) = RadioGroupTile<RadioGroup>(key)
    }
}

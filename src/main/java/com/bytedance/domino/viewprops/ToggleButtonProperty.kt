/*
 * Property proxy for ToggleButton built on CompoundButtonProperty; create() makes one for a plain
 * ToggleButton key.
 */
package com.bytedance.domino.viewprops

import android.widget.ToggleButton

class ToggleButtonProperty<T : ToggleButton> protected constructor(key: String) :
    CompoundButtonProperty<T>(key) {
    companion object {
        fun create(key: String) = ToggleButtonProperty<ToggleButton>(key)
    }
}

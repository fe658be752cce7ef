/*
 * Switch tile on CompoundButtonProperty with no members of its own; outside code builds it through
 * create, typed to Switch.
 */
package com.bytedance.domino.viewprops

import android.widget.Switch

class SwitchTile<T : Switch> protected constructor(key: String) : CompoundButtonProperty<T>(key) {

    companion object {
        fun create(key: String) = SwitchTile<Switch>(key)
    }
}

/*
 * Describes a SwitchCompat property by its key, passing the key straight to the
 * CompoundButtonProperty superclass.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.appcompat.widget.SwitchCompat
import com.bytedance.domino.viewprops.CompoundButtonProperty

/**
 * 适用于 SwitchCompat 的属性描述。
 *
 * @param key 属性的Key
 *
 */
class SwitchCompatProperty<T : SwitchCompat> protected constructor(
    key: String
) : CompoundButtonProperty<T>(
    key
) {

    /**
     * The constructor is protected, so outside code builds instances through create, which fixes
     * the type parameter to SwitchCompat.
     */
    companion object Factory {
        fun create(key: String): SwitchCompatProperty<SwitchCompat> {
            return SwitchCompatProperty(key)
        }
    }

}

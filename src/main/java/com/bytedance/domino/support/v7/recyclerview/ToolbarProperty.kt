/*
 * Describes a Toolbar property by its key, passing the key straight to the ToolbarBinder
 * superclass.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.appcompat.widget.Toolbar

/**
 * 适用于 Toolbar 的属性描述。
 *
 * @param key 属性的Key
 *
 */
class ToolbarProperty<T : Toolbar> protected constructor(
    key: String
) : ToolbarBinder<T>(
    key
) {

    /**
     * The constructor is protected, so outside code builds instances here, typed to Toolbar
     * itself.
     */
    companion object Factory {
        fun create(key: String): ToolbarProperty<Toolbar> {
            return ToolbarProperty(key)
        }
    }

}

/*
 * Open property type for Button views, built on TextViewTile.
 */
package com.bytedance.domino.viewprops

import android.widget.Button

open class ButtonProperty<T : Button>(key: String) : TextViewTile<T>(key) {
    /**
     * The named companion declares no members here.
     */
    public companion object ButtonPropertyFactory
}

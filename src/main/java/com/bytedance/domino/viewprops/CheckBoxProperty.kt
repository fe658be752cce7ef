/*
 * Open property type for CheckBox, built on CompoundButtonProperty.
 */
package com.bytedance.domino.viewprops

import android.widget.CheckBox

open class CheckBoxProperty<T : CheckBox>(key: String) : CompoundButtonProperty<T>(key) {
    public companion object CheckBoxPropertyFactory
}

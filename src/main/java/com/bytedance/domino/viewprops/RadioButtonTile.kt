/*
 * Open RadioButton tile that adds nothing to CompoundButtonProperty; it is built through its
 * public constructor.
 */
package com.bytedance.domino.viewprops

import android.widget.RadioButton

open class RadioButtonTile<T : RadioButton>(key: String) : CompoundButtonProperty<T>(key) {

    companion object
}

/*
 * Tile for a StackView on AdapterViewAnimatorProperty; create fixes the type parameter to
 * StackView for outside callers.
 */
package com.bytedance.domino.viewprops

import android.widget.StackView

class StackViewTile<T : StackView> protected constructor(key: String) :
    AdapterViewAnimatorProperty<T>(key) {

    companion object {
        fun create(key: String) = StackViewTile<StackView>(key)
    }
}

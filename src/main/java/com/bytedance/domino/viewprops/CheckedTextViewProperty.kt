/*
 * Open property type for CheckedTextView, built on TextViewTile.
 */
package com.bytedance.domino.viewprops

import android.widget.CheckedTextView

open class CheckedTextViewProperty<T : CheckedTextView>(key: String) : TextViewTile<T>(key) {
    public companion object CheckedTextViewPropertyFactory
}

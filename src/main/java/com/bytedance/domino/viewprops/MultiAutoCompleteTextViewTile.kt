/*
 * Tile for a MultiAutoCompleteTextView that adds nothing to AutoCompleteTextViewProperty; the
 * empty companion can host extension functions.
 */
package com.bytedance.domino.viewprops

import android.widget.MultiAutoCompleteTextView

open class MultiAutoCompleteTextViewTile<T : MultiAutoCompleteTextView>(key: String) :
    AutoCompleteTextViewProperty<T>(
        key
    ) {

    companion object
}

/*
 * Open, keyed node type for EditText subclasses that declares no members of its own.
 */
package com.bytedance.domino.viewprops

import android.widget.EditText

open class EditTextNode<T : EditText>(key: String) : EditTextTile<T>(key) {
    companion object {
    }
}

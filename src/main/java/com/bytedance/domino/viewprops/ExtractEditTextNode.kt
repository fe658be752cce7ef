/*
 * Specializes EditTextNode for ExtractEditText. The constructor is protected, so create is the way
 * to get one.
 */
package com.bytedance.domino.viewprops

import android.inputmethodservice.ExtractEditText

class ExtractEditTextNode<T : ExtractEditText> protected constructor(key: String) : EditTextNode<T>(key) {
    companion object {
        fun create(key: String): ExtractEditTextNode<ExtractEditText> = ExtractEditTextNode(key)
    }
}

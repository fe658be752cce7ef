/*
 * Plain ViewProperty node for KeyboardView with no setters of its own, built through create.
 */
package com.bytedance.domino.viewprops

import android.inputmethodservice.KeyboardView

class KeyboardViewNode<T : KeyboardView> protected constructor(key: String) : ViewProperty<T>(key) {
    companion object {
        fun create(key: String): KeyboardViewNode<KeyboardView> = KeyboardViewNode(key)
    }
}

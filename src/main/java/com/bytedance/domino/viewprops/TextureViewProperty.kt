/*
 * Property proxy for TextureView; create() builds one for a plain TextureView under the given key.
 */
package com.bytedance.domino.viewprops

import android.view.TextureView

class TextureViewProperty<T : TextureView> protected constructor(key: String) :
    ViewProperty<T>(key) {
    companion object {
        fun create(key: String) = TextureViewProperty<TextureView>(key)
    }
}

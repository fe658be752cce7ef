/*
 * Binder for AppCompatImageButton, built only through the shared factory, which fixes T to
 * AppCompatImageButton.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.appcompat.widget.AppCompatImageButton
import com.bytedance.domino.viewprops.ImageButtonNode

class ImageButtonBinder<T:AppCompatImageButton> : ImageButtonNode<T> {
    protected constructor(key: String) : super(key)

    companion object {
        @JvmField
        val factory = ImageButtonBinderFactory()
    }

    class ImageButtonBinderFactory {
        /**
         * Each call returns a new binder tied to the given key.
         */
        fun create(key: String): ImageButtonBinder<AppCompatImageButton> {
            return ImageButtonBinder(key)
        }
    }
}

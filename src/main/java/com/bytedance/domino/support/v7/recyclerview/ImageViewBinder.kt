/*
 * Binder for AppCompatImageView, built only through the shared factory, which fixes T to
 * AppCompatImageView.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.domino.viewprops.ImageViewNode

class ImageViewBinder<T: AppCompatImageView> : ImageViewNode<T> {
    protected constructor(key: String) : super(key)

    companion object {
        // @JvmField makes factory a static field for Java callers.
        @JvmField
        val factory = ImageViewBinderFactory()
    }

    class ImageViewBinderFactory {
        fun create(key: String): ImageViewBinder<AppCompatImageView> {
            return ImageViewBinder(key)
        }
    }
}

/*
 * Serves as ImageViewSelector for imageView. It forwards each signature string to
 * ImageViewBinder.factory and returns the resulting binder.
 */
package com.bytedance.domino.support.v7.appcompat

import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.domino.support.v7.recyclerview.ImageViewBinder

internal object ImageViewBinderSelector : (String) -> ImageViewBinder<AppCompatImageView> {

    override fun invoke(sig: String): ImageViewBinder<AppCompatImageView> {
        return (ImageViewBinder.factory).create(sig)
    }

}

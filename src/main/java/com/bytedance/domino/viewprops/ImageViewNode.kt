/*
 * Open ImageView node whose setImageResource hands setProperty a name, the resource id and the
 * shared imageResource setter.
 */
package com.bytedance.domino.viewprops

import android.widget.ImageView

open class ImageViewNode<T : ImageView>(key: String) : ViewProperty<T>(key) {
    fun setImageResource(resource: Int) {
        setProperty("setImageResource", resource, ImageViewProperties.imageResource)
    }
    companion object {
    }
}

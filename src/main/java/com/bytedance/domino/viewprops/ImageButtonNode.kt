/*
 * Open ImageViewNode for ImageButton views that inherits setImageResource and declares nothing
 * else.
 */
package com.bytedance.domino.viewprops

import android.widget.ImageButton

open class ImageButtonNode<T : ImageButton>(key: String) : ImageViewNode<T>(key) {
    companion object {
    }
}

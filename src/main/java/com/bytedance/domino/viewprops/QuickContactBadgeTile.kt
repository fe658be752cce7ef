/*
 * Tile for a QuickContactBadge, reusing ImageViewNode because the badge is an ImageView; create
 * fixes the type to QuickContactBadge.
 */
package com.bytedance.domino.viewprops

import android.widget.QuickContactBadge

class QuickContactBadgeTile<T : QuickContactBadge> protected constructor(key: String) :
    ImageViewNode<T>(key) {

    companion object {
        fun create(key: String) = QuickContactBadgeTile<QuickContactBadge>(key)
    }
}

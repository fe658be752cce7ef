/*
 * Property proxy for VideoView built on SurfaceViewTile; create() returns one typed to VideoView
 * for a key.
 */
package com.bytedance.domino.viewprops

import android.widget.VideoView

class VideoViewProperty<T : VideoView> protected constructor(key: String) :
    SurfaceViewTile<T>(key) {
    companion object {
        fun create(key: String) = VideoViewProperty<VideoView>(key)
    }
}

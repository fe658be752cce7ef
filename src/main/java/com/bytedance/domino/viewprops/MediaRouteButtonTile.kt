/*
 * Tile for a MediaRouteButton; outside code builds it through create, which fixes the type
 * parameter to MediaRouteButton.
 */
package com.bytedance.domino.viewprops

import android.app.MediaRouteButton

class MediaRouteButtonTile<T : MediaRouteButton> protected constructor(key: String) :
    ViewProperty<T>(key) {

    companion object {
        fun create(key: String) = MediaRouteButtonTile<MediaRouteButton>(key)
    }
}

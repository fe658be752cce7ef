package com.ss.android.ugc.aweme.longvideo.api.abs

import android.app.Activity
import android.view.View

/**
 * The screen of a long video's player: the player's container and its seek bar. While the player
 * shows, the screen stays on.
 */
class LongVideoScreenHelper(val activity: Activity, val container: View, val seekContainer: View) {
    init {
        container.keepScreenOn = true
    }
}

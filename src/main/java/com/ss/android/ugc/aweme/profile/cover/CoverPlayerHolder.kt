package com.ss.android.ugc.aweme.profile.cover

import com.ss.android.ugc.aweme.video.VideoPlayerManager
import java.lang.ref.WeakReference

/**
 * Process-wide singleton holding a weak player reference, so holding it does not keep the player
 * alive.
 */
class CoverPlayerHolder {
    @JvmField
    var playerRef: WeakReference<VideoPlayerManager> = WeakReference(null)
    @JvmField
    var status: Int = 0

    // 3 is the paused state
    val isPaused: Boolean
        get() = status == 3

    /**
     * Lazily creates the single instance on first access to INSTANCE.
     */
    private object InstanceHolder {
        val instance = CoverPlayerHolder()
    }

    companion object {
        @JvmField
        val INSTANCE = InstanceHolder.instance

        /** The one holder's status, read and set through the class. */
        var status: Int
            get() = INSTANCE.status
            set(value) {
                INSTANCE.status = value
            }
    }
}

package com.bytedance.android.ec.core.media

import android.view.ViewGroup
import com.bytedance.android.ec.host.api.bridge.EcHostBridge

object VideoHelper {
    /**
     * Built on first use; every call goes through the same instance.
     */
    private val videoService by lazy { VideoServiceFactory() }

    fun getVideoService(): EcHostBridge {
        return videoService
    }

    fun hasVideo(id: String): Boolean {
        return videoService.isAvailable(id)
    }

    /**
     * Null is passed through unchanged from the video service.
     */
    fun getVideoDuration(videoId: String): Long? {
        return videoService.getDuration(videoId)
    }

    /** Hands [container] to the host's video service, to show the session's video in. */
    fun getVideo(sessionId: String, container: ViewGroup) {
        videoService.bindView(sessionId, container)
    }
}

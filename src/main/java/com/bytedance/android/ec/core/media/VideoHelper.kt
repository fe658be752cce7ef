package com.bytedance.android.ec.core.media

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
}

package com.ss.android.ugc.aweme.longvideo.api.service

import android.app.Activity
import android.view.View
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity
import com.ss.android.ugc.aweme.base.activity.VolumeKeyReceiver
import com.ss.android.ugc.aweme.base.ui.AudioControlView
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.longvideo.api.abs.LongVideoScreenHelper
import com.ss.android.ugc.aweme.longvideo.api.abs.ResizeVideoHelper
import com.ss.android.ugc.aweme.longvideo.api.abs.RotateHelper

/** The long-video module's helpers for a page that plays a video full screen. */
interface ILongVideoService {
    val resizeVideoHelper: ResizeVideoHelper

    fun createLongVideoScreenHelper(activity: Activity, container: View, seekContainer: View): LongVideoScreenHelper

    fun createRotateHelper(activity: AmeSSActivity, video: Video?): RotateHelper

    /** The volume keys' handler of [owner]'s player, showing the volume on [audioControl]. */
    fun createVolumeController(owner: Any, audioControl: AudioControlView?): VolumeKeyReceiver

    companion object {
        private val service: ILongVideoService by lazy { LongVideoService() }

        fun get(): ILongVideoService = service

        @JvmStatic
        fun getInstance(): ILongVideoService = service
    }
}

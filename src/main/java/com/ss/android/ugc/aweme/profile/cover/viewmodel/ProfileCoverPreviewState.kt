package com.ss.android.ugc.aweme.profile.cover.viewmodel

import com.bytedance.jedi.arch.JediState
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Video

/**
 * The cover preview page's state: the image or video cover shown, whether its download has
 * started, the last player action, the state of the cover the operators follow (their status and
 * whether they are hidden), whether the user confirmed the cover and how a video cover plays.
 */
data class ProfileCoverPreviewState(
    val imageCover: UrlModel? = null,
    val videoCover: Video? = null,
    val startDownload: Boolean = false,
    val videoAction: VideoAction = VideoAction(),
    val coverState: CoverState = CoverState(),
    val confirmed: Boolean = false,
    val config: ProfileCoverConfig = ProfileCoverConfig()
) : JediState {
    /** How the video cover plays, under the name its readers use. */
    val videoPlayConfig: ProfileCoverConfig
        get() = config

    /** The picture the preview shows: the image cover. */
    val previewImage: UrlModel?
        get() = imageCover

    /** The reducer's short name for videoAction. */
    fun copy(action: VideoAction) = copy(videoAction = action)
}

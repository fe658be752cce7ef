package com.ss.android.ugc.aweme.profile.cover.viewmodel

import com.bytedance.jedi.arch.JediState
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Video

/**
 * The cover preview page's state: the image or video cover shown, whether its download has
 * started, and the last player action.
 */
data class ProfileCoverPreviewState(
    val imageCover: UrlModel? = null,
    val videoCover: Video? = null,
    val startDownload: Boolean = false,
    val videoAction: VideoAction = VideoAction()
) : JediState {
    /** The reducer's short name for videoAction. */
    fun copy(action: VideoAction) = copy(videoAction = action)
}

package com.ss.android.ugc.aweme.profile.cover

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.longvideo.api.abs.RotateHelper
import com.ss.android.ugc.aweme.longvideo.model.VideoSize

/**
 * Once the video cover's preview has turned, the play config records which way it stands, and
 * the video is sized again in the room [videoSize] the page had when it opened.
 */
class ProfileVideoRotateCallback(
    private val fragment: ProfileVideoCoverPreviewFragment,
    private val videoSize: VideoSize
) : RotateHelper.OnRotateListener {

    override fun onRotate(landscape: Boolean) {
        val view = fragment.view ?: return
        fragment.longVideoService.resizeVideoHelper.resizeVideo(view.findViewById<FrameLayout>(R.id.cover_preview_container),
                view.findViewById<FrameLayout>(R.id.functional_layer_container), fragment.coverVideo, videoSize, landscape)
        fragment.withState(fragment.viewModel) {
            fragment.viewModel.setConfig(it.videoPlayConfig.copy(isLandscape = landscape))
        }
    }
}

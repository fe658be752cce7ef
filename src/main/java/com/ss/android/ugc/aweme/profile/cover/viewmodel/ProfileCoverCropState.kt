package com.ss.android.ugc.aweme.profile.cover.viewmodel

import android.graphics.Rect
import com.bytedance.jedi.arch.JediState

/**
 * The cover crop page's state: which cover is cropped (coverType), the crop step (currentState,
 * status), the loading spinner, the picked video's local path, its original size and the chosen
 * offset, the crop window and the upload's result.
 */
data class ProfileCoverCropState(
    val coverType: Int = 0,
    val currentState: Int = 0,
    val showLoading: Boolean = false,
    val localPath: String? = null,
    val originalVideoSize: Pair<Int, Int> = Pair(0, 0),
    val videoCoverOffset: Int = 0,
    val cropRect: Rect? = null,
    val uploadResult: String = ""
) : JediState {
    /** The crop step under the name the video crop reads it by. */
    val status: Int
        get() = currentState

    /** The crop window over the cover, under the name the video's drag view reads it by. */
    val displayWindow: Rect?
        get() = cropRect

    /** The reducers' short names for the same fields. */
    fun copy(show: Boolean) = copy(showLoading = show)

    fun copy(offset: Int) = copy(videoCoverOffset = offset)

    fun copy(size: Pair<Int, Int>) = copy(originalVideoSize = size)
}

package com.ss.android.ugc.aweme.profile.cover.viewmodel

import com.bytedance.jedi.arch.JediViewModel

/**
 * The cover crop page's view model. The crop step (currentState) moves on as the operators are
 * pressed: 1 cancel, 5 crop and upload the picture, 6 the upload failed; the uploaded picture's
 * uri lands in uploadResult.
 */
class ProfileCoverCropViewModel : JediViewModel<ProfileCoverCropState>() {

    override fun createInitialState(): ProfileCoverCropState = ProfileCoverCropState()

    fun updateCurrentState(currentState: Int) {
        setState(SetCurrentState(currentState))
    }

    /** The crop step under the name the upload's failure sets it by. */
    fun setStatus(currentState: Int) {
        updateCurrentState(currentState)
    }

    /** The loading spinner shows while the picture is uploaded. */
    fun setIsUploading(uploading: Boolean) {
        setState(SetShow(uploading))
    }

    fun setUploadedAvatarUri(uri: String?) {
        setState(SetUploadResult(uri ?: ""))
    }

    fun setShowLoading(show: Boolean) {
        setIsUploading(show)
    }

    /** The video's offset [position] (px) the user dragged it to. */
    fun updateTouchPosition(position: Int) {
        setState(SetOffset(position))
    }

    /** The uploaded video's [uri]. */
    fun setStuidoCoverUri(uri: String?) {
        setUploadedAvatarUri(uri)
    }

    /** The uploaded video's own size (width to height). */
    fun setSize(size: Pair<Int, Int>) {
        setState(SetSize(size))
    }
}

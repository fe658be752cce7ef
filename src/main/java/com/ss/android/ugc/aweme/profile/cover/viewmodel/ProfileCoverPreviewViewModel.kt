package com.ss.android.ugc.aweme.profile.cover.viewmodel

import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Video

/** The cover preview page's view model: the cover it shows and what the user does with it. */
class ProfileCoverPreviewViewModel : JediViewModel<ProfileCoverPreviewState>() {

    override fun createInitialState(): ProfileCoverPreviewState = ProfileCoverPreviewState()

    fun setImageCover(imageCover: UrlModel) {
        setState(SetImageCover(imageCover))
    }

    fun setStartDownload(startDownload: Boolean) {
        setState(SetStartDownload(startDownload))
    }

    /** The user confirmed ([confirmed] true) the cover shown. */
    fun confirm(confirmed: Boolean) {
        setState { copy(confirmed = confirmed) }
    }

    fun setVideoCover(videoCover: Video?) {
        setState { copy(videoCover = videoCover) }
    }

    fun setConfig(config: ProfileCoverConfig) {
        setState(SetConfig(config))
    }

    /** The player's and the widgets' actions, heard by the page's subscribers. */
    fun sendVideoAction(action: VideoAction) {
        setState(SetAction(action))
    }

    fun dispatch(action: VideoAction) {
        sendVideoAction(action)
    }
}

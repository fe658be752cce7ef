package com.ss.android.ugc.aweme.music.service

/** The music component's service, as other modules reach it. */
interface IMusicService {
    /** Whether a place's head image upload shows its tip first. */
    fun getShowUploadImgTipDialog(): Boolean

    fun setShowUploadImgTipDialog(show: Boolean)
}

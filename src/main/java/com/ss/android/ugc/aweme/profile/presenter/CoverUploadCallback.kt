package com.ss.android.ugc.aweme.profile.presenter

import com.ss.android.ugc.aweme.profile.model.AvatarUri

/** Hears how the upload of a new cover picture ended. */
interface CoverUploadCallback {
    fun onUploadSuccess(uri: AvatarUri?)

    fun onUploadFailed(e: Exception?)
}

/*
 * Stand-in for the uploader SDK's (ttuploader) callback of a video upload.
 */
package com.ss.android.ugc.aweme.ttuploader.uploader

import com.ss.android.ugc.aweme.ttuploader.model.MediaInfo

interface UploadCallback {
    fun onUploadFailed(error: String?)

    /** The video is kept under [poster]; [coverInfo] its size. */
    fun onUploadSuccess(poster: String?, coverInfo: MediaInfo?)
}

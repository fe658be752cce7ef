/*
 * Stand-in for the uploader SDK's (ttuploader, not served by the registry) video upload: sends the
 * file's bytes to the server stand-in's /upload/video/, which keeps the video under a new uri. The
 * callback hears the uri and the video's size (as the device reads it; 0 when it can't), or the
 * error, on the main thread.
 */
package com.ss.android.ugc.aweme.ttuploader.uploader

import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.profile.util.ServerImageUploader
import com.ss.android.ugc.aweme.ttuploader.model.MediaInfo
import java.io.File

object MediaUploader {
    private val main = Handler(Looper.getMainLooper())

    /** Uploads the video at [path]; [type] is the upload's kind and [remote] where it runs, both kept by the SDK's server. */
    @JvmStatic
    fun upload(path: String?, type: Int, callback: UploadCallback, remote: Boolean) {
        Thread {
            try {
                val file = File(path ?: throw IllegalArgumentException("No video"))
                val uri = ServerImageUploader.post(file, "/upload/video/")
                val info = size(file)
                main.post { callback.onUploadSuccess(uri, info) }
            } catch (e: Exception) {
                main.post { callback.onUploadFailed(e.message) }
            }
        }.start()
    }

    private fun size(file: File): MediaInfo {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.absolutePath)
            MediaInfo(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0,
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0)
        } catch (e: Exception) {
            MediaInfo(0, 0)
        } finally {
            retriever.release()
        }
    }
}

/*
 * Queries pictures and videos separately from the media store, each newest first and capped at the
 * limit, then merges the two lists and keeps the newest limit overall.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.loader

import android.net.Uri
import android.provider.MediaStore
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem

/**
 * Lists the device's pictures and videos from the media store, newest first.
 */
object MediaSettingsLoader {
    /**
     * Read by position in query, so the order here fixes the indexes 0 to 5; videos append
     * DURATION as index 6.
     */
    private val COLUMNS = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.WIDTH,
        MediaStore.MediaColumns.HEIGHT,
        MediaStore.MediaColumns.DATE_ADDED,
    )

    /** The newest `limit` pictures and videos together, newest first. */
    @JvmStatic
    fun loadSettingsMediaItems(imageSettings: ImageSettings, videoSettings: VideoSettings, limit: Int): List<MediaItem> {
        // Example: with a limit of 500, up to 500 pictures and 500 videos are merged, and only the
        // 500 newest by dateAdded remain.
        val items = query(imageSettings.contentUri, false, limit) + query(videoSettings.contentUri, true, limit)
        return items.sortedByDescending { it.dateAdded }.take(limit)
    }

    private fun query(uri: Uri, video: Boolean, limit: Int): List<MediaItem> {
        val columns = if (video) COLUMNS + MediaStore.Video.VideoColumns.DURATION else COLUMNS
        val items = ArrayList<MediaItem>()
        val cursor = AppContextManager.getApplicationContext().contentResolver
            .query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC") ?: return items
        cursor.use {
            // Rows skipped below do not count towards the limit, so scanning goes on until limit
            // usable rows are kept or the cursor ends.
            while (it.moveToNext() && items.size < limit) {
                val item = MediaItem()
                item.id = it.getLong(0)
                item.filePath = it.getString(1)
                item.mimeType = it.getString(2) ?: if (video) "video/*" else "image/*"
                item.width = it.getInt(3)
                item.height = it.getInt(4)
                item.dateAdded = it.getLong(5)
                if (video) {
                    item.duration = it.getLong(6)
                    if (item.duration <= 0) continue
                }
                if (item.filePath.isNullOrEmpty()) continue
                items.add(item)
            }
        }
        return items
    }
}

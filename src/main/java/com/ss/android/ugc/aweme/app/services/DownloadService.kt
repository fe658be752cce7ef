package com.ss.android.ugc.aweme.app.services

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils

/** Downloads a file (an app's install package) through the system's download manager. */
class DownloadService private constructor(private val showNotification: Boolean) {

    /** Queues [url] under [title]; an empty url queues nothing. Returns the download's id, or -1. */
    fun download(url: String?, title: String?, context: Context, visible: Boolean): Long {
        if (TextUtils.isEmpty(url)) {
            return -1
        }
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return -1
        val request = DownloadManager.Request(Uri.parse(url)).setTitle(title)
        request.setNotificationVisibility(
            if (visible || showNotification) DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            else DownloadManager.Request.VISIBILITY_HIDDEN
        )
        return manager.enqueue(request)
    }

    companion object {
        @JvmStatic
        fun getService(showNotification: Boolean): DownloadService = DownloadService(showNotification)
    }
}

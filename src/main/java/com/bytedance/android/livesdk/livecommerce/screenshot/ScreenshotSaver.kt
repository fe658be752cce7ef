package com.bytedance.android.livesdk.livecommerce.screenshot

import android.content.Context
import android.text.TextUtils

import bolts.Continuation
import bolts.Task

import com.bytedance.android.livesdkapi.host.screenshot.ScreenshotCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import java.io.File

class ScreenshotSaver(private val context: Context, private val callback: (String) -> Unit) : ScreenshotCallback<String, String> {

    override fun getCacheDirectory(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 34192)
        if (result.isSupported) {
            return result.result as String
        }
        // externalCacheDir is null when shared storage is unavailable, and then the method returns
        // an empty string.
        val externalPicCacheDir = context.externalCacheDir
        return if (null != externalPicCacheDir) {
            val liveDir = File(externalPicCacheDir, "/live/ecscreenshot")
            // Falls back to the cache root when the subdirectory can't be created
            if (!liveDir.exists() && !liveDir.mkdirs()) {
                externalPicCacheDir.absolutePath
            } else {
                liveDir.absolutePath
            }
        } else ""
    }

    override fun onScreenshot(path: String) {
        if (PatchProxy.proxy(arrayOf<Any>(path), this, changeQuickRedirect, false, 34191).isSupported) {
            return
        }
        // An empty path starts no background work, so the callback is not invoked.
        if (!TextUtils.isEmpty(path)) {
            Task.callInBackground(ScreenshotSaveTask(path))
                    .continueWith(ScreenshotPathCallback(this), Task.UI_THREAD_EXECUTOR)
        }
    }

    class ScreenshotPathCallback(private val saver: ScreenshotSaver) : Continuation<String, Unit> {

        override fun then(task: Task<String>) {
            if (PatchProxy.proxy(arrayOf<Any>(task), this, changeQuickRedirect, false, 34190).isSupported) {
                return
            }
            // A failed, cancelled or null result ends here silently, so the callback only receives
            // completed paths.
            if (task.isFaulted || task.isCancelled || task.result == null) {
                return
            }
            var result: String = "file://"
            result += task.result
            saver.callback.invoke(result)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}

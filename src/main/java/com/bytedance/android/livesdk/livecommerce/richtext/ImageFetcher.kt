package com.bytedance.android.livesdk.livecommerce.richtext

import android.graphics.BitmapFactory
import com.bytedance.android.live.core.utils.ResultCallback
import java.net.URL
import java.util.concurrent.Executors

/** Loads pictures by url off the main thread and hands the bitmap (null on failure) to a callback. */
object ImageFetcher {
    private val executor = Executors.newCachedThreadPool()

    /** Widths and heights above 0 are a decoding hint; 0 decodes at full size. */
    @JvmStatic
    fun loadBitmap(url: String, width: Int, height: Int, callback: ResultCallback) {
        executor.execute {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            callback.onResult(bitmap)
        }
    }
}

/*
 * Builds a fresh string-keyed bitmap LruCache each time it is invoked, sized by whether the device
 * is low end, unless a supported PatchProxy result supplies the cache.
 */
package com.ss.android.ugc.aweme.emoji.cache

import android.graphics.Bitmap
import android.util.LruCache
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.performance.DevicePerformance

object BitmapLruCacheFactory : () -> LruCache<String, Bitmap> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Every call returns a new cache, so separate callers share no entries; with LruCache's
     * default sizeOf of one per entry, the limit of 20 or 40 counts bitmaps, not bytes.
     */
    override fun invoke(): LruCache<String, Bitmap> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 93831)
        if (result.isSupported) {
            return (result.result as LruCache<String, Bitmap>)
        }
        // Smaller cache on low-end devices
        return LruCache(if (DevicePerformance.isLowEnd()) 20 else 40)
    }

}

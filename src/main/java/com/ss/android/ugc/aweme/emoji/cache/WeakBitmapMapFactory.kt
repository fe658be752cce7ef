/*
 * Creates a new, empty map from string keys to weakly held bitmaps on each invoke, or returns the
 * map from a supported PatchProxy result.
 */
package com.ss.android.ugc.aweme.emoji.cache

import android.graphics.Bitmap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.lang.ref.WeakReference

object WeakBitmapMapFactory : () -> HashMap<String, WeakReference<Bitmap>> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): HashMap<String, WeakReference<Bitmap>> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 93832)
        if (result.isSupported) {
            return (result.result as HashMap<String, WeakReference<Bitmap>>)
        }
        // The values are WeakReferences, so a bitmap can be collected while its key stays in the
        // map; callers must treat a null from get() as a miss.
        return HashMap()
    }

}

/*
 * Reads one Boolean experiment value through the static isEnableAsyncDiskCache, keyed by the same
 * string as @ABKey; the two @Group fields hold the false and true values.
 */
package com.ss.android.ugc.aweme.awemeservice.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.b
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlin.jvm.JvmStatic

@ABKey(a = "enable_async_put_aweme_disk_cache")
object AsyncSaveDiskExperiment {

    @Group
    val DISABLE = false

    @Group(a = true)
    val ENABLE = true

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun isEnableAsyncDiskCache(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 55581)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // The experiment class and the same key string as @ABKey are passed, so the value read
        // belongs to the annotated key.
        var currentEnable =
                b.a().a(AsyncSaveDiskExperiment::class.java, true,
                        "enable_async_put_aweme_disk_cache", 31744, true)
        return currentEnable
    }
}

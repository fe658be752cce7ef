/*
 * Boolean experiment whose default group is true, so needCloseStaticImage answers true unless the
 * experiment assigns STATIC_OPEN (false).
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey(value = "enable_reuse_external_image_include_static_image")
object StaticImageReuseExternalImageExperiment {
    @Group(isDefault = true)
    val STATIC_CLOSE = true

    @Group
    val STATIC_OPEN = false
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun needCloseStaticImage(): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 94543)
        // The sense is inverted: the fallback true matches the default group STATIC_CLOSE, and
        // only the open group makes this false.
        return if (patch.isSupported) patch.result as Boolean else ABTestManager.getInstance().getBooleanValue(StaticImageReuseExternalImageExperiment::class.java, true, "enable_reuse_external_image_include_static_image", 31744, true)
    }
}

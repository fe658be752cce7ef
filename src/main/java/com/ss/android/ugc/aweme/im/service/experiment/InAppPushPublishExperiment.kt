/*
 * Exposes one A/B experiment flag read through ABTestManager under the @ABKey key. A Robust patch
 * hook that handles the static call supplies the answer instead.
 */
package com.ss.android.ugc.aweme.im.service.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.annotations.NoCache
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey(value = "post_mutal_inapp_push")
@NoCache
object InAppPushPublishExperiment {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @Group(isDefault = true)
    val ONLINE = 0

    @Group
    const val NEW_VALUE = 1

    @JvmStatic
    fun isEanble(): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            null,
            changeQuickRedirect,
            true,
            126579
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Any fetched value other than ONLINE (0) turns the flag on, so NEW_VALUE (1) gives true
        // and 0 gives false. ONLINE is also passed as the fallback value.
        return ABTestManager.getInstance().getIntValue(InAppPushPublishExperiment::class.java, false, "post_mutal_inapp_push", 31744, ONLINE) != ONLINE
    }
}

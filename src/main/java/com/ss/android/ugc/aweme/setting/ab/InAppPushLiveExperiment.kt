/*
 * Reports whether live in-app push is enabled. The value is read as a boolean from the
 * is_live_in_app_push_enabled experiment, with ENABLE as the default, unless PatchProxy answers
 * the call first.
 */
package com.ss.android.ugc.aweme.setting.ab

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("is_live_in_app_push_enabled")
object InAppPushLiveExperiment {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Group(true)
    val ENABLE = true

    @Group
    val DISABLE = false

    /**
     * The getter queries ABTestManager on every read and keeps no copy of the value in this
     * object.
     */
    val isEnableInAppLivePush: Boolean
        get() {
            val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 166046)
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
            return ABTestManager.getInstance().getBooleanValue(InAppPushLiveExperiment::class.java,
                true,
                "is_live_in_app_push_enabled",
                31744,
                ENABLE)
        }
}

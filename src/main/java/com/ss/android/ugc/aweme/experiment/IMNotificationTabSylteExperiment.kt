/*
 * Answers whether the notification tab uses the new style, based on the im_home_style group, after
 * first letting PatchProxy supply a result. ON yields true, OFF yields false, and OFF is also the
 * fallback.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import kotlin.jvm.JvmStatic

@ABKey(value = "im_home_style")
object IMNotificationTabSylteExperiment {

    @JvmStatic
    fun isNotificationTabNewStyle(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), null, changeQuickRedirect, true, 94419)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val group = ABTestManager.getInstance().getIntValue(IMNotificationTabSylteExperiment::class.java, true, "im_home_style", 31744, OFF)
        when (group) {
            ON -> return true
            OFF -> return false
        }
        // Groups other than ON and OFF land here, and since OFF is 0 this returns false.
        return OFF != 0
    }

    @Group(value = true)
    const val OFF = 0

    @Group
    const val ON = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

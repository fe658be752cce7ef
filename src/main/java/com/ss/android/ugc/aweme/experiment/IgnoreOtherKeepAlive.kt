/*
 * Exposes the raw ignore_other_keep_alive group rather than a boolean, so callers compare it with
 * DEFAULT or OPEN themselves; PatchProxy may supply the value first.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey("ignore_other_keep_alive")
object IgnoreOtherKeepAlive {

    /**
     * 返回实验分组，默认 DEFAULT
     */
    fun get(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 94420)
        if (result.isSupported) {
            return result.result as Int
        }
        // No mapping is applied, so an unlisted group number is returned unchanged, and with no
        // value set the result is DEFAULT, which is 0.
        return ABTestManager.getInstance().getIntValue(IgnoreOtherKeepAlive::class.java, true, "ignore_other_keep_alive", 31744, DEFAULT)
    }

    @Group(value = true)
    const val DEFAULT = 0

    @Group
    const val OPEN = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

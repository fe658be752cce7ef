/*
 * Supplies the String A/B value for key compile_probe_config, returned by a static getter that
 * checks PatchProxy before ABTestManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("compile_probe_config")
object CompileProbeConfig {

    /**
     * This is the single, default group, and its literal equals the fallback passed to
     * getStringValue below.
     */
    @JvmField
    @Group(isDefault = true)
    val DEFAULT = ""

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val value: String
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161348)
            if (result.isSupported) {
                // A supported proxy payload must be a String; a null or any other type makes this
                // cast throw.
                return result.result as String
            }
            return ABTestManager.getInstance()
                .getStringValue(CompileProbeConfig::class.java, true, "compile_probe_config", 31744, "")
        }
}

/*
 * Supplies the Double A/B value for key effect_makeup_intensity through a static getter that
 * prefers a supported PatchProxy result over ABTestManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("effect_makeup_intensity")
object EffectMakeupIntensity {

    /**
     * The default group, 0.0, is also the fallback passed to getDoubleValue. INTENSITY_20 and
     * INTENSITY_40 hold 0.2 and 0.4 and are marked non-default explicitly.
     */
    @JvmField
    @Group(isDefault = true)
    val DEFAULT = 0.0

    @JvmField
    @Group(isDefault = false)
    val INTENSITY_20 = 0.2

    @JvmField
    @Group(isDefault = false)
    val INTENSITY_40 = 0.4

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val value: Double
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161362)
            if (result.isSupported) {
                // The payload must be a Double; a boxed Float or Int would make this cast throw.
                return result.result as Double
            }
            return ABTestManager.getInstance()
                .getDoubleValue(EffectMakeupIntensity::class.java, true, "effect_makeup_intensity", 31744, 0.0)
        }
}

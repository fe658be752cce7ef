/*
 * Exposes a boolean A/B switch, read through ABTestManager under studio_beauty_effect_composer.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 默认拍摄美颜素材新版本合成版 占位性的
 */
@ABKey("studio_beauty_effect_composer")
object StudioBeautyEffectComposer {

    @Group
    const val OPTIOIN_TRUE : Boolean = true

    @Group(isDefault = true)
    const val OPTIOIN_FALSE : Boolean = false

    @JvmStatic
    fun getValue() : Boolean {
        // The false passed last matches OPTIOIN_FALSE, the group marked as default, and the key
        // literal must match @ABKey exactly.
        return ABTestManager.getInstance().getBooleanValue(StudioBeautyEffectComposer::class.java, true, "studio_beauty_effect_composer", 31744, false)
    }

}

/*
 * Exposes the boolean experiment studio_m_beauty_panel read through ABTestManager; the two
 * constants name the allowed values, with false tagged as the default group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

/**
 *@description 美颜入口
 */
@ABKey("studio_m_beauty_panel")
object StudioMBeautyPanel {

    @Group(true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true

    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(
            StudioMBeautyPanel::class.java,
            true,
            "studio_m_beauty_panel",
            31744,
            false
        )

}

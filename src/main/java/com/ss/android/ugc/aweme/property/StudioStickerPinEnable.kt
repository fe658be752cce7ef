/*
 * Exposes the boolean experiment studio_sticker_pin_enable through ABTestManager; false is the
 * constant tagged as the default group, and true is the other listed value.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("studio_sticker_pin_enable")
object StudioStickerPinEnable {
    @Group(value = true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true

    /**
     * Queried afresh on each access; if the key is renamed, both the annotation and this literal
     * must change together, and the trailing false must keep matching OPTIOIN_FALSE.
     */
    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance()
            .getBooleanValue(
                StudioStickerPinEnable::class.java,
                true,
                "studio_sticker_pin_enable",
                31744,
                false
            )

}

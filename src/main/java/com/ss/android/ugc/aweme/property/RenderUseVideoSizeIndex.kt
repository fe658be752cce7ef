/*
 * Exposes a boolean A/B switch, keyed render_use_videosize_index, read through ABTestManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("render_use_videosize_index")
object RenderUseVideoSizeIndex {
    @Group
    const val OPTIOIN_TRUE: Boolean = true

    /**
     * default value
     */
    @Group(isDefault = true)
    const val OPTIOIN_FALSE: Boolean = false

    @JvmStatic
    fun getValue(): Boolean {
        // The false passed last matches OPTIOIN_FALSE, the group marked as default. The key string
        // must match the @ABKey value on the object character for character.
        return ABTestManager.getInstance().getBooleanValue(RenderUseVideoSizeIndex::class.java, true, "render_use_videosize_index", 31744, false)
    }

}

/*
 * Reads the Boolean experiment flag under key create_image_aweme, falling back to false.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("create_image_aweme")
object PhotoEditEnabled {

    @JvmStatic
    fun getValue(): Boolean {
        return ABTestManager.getInstance().getABValue(PhotoEditEnabled::class.java, true, "create_image_aweme", 31744, false)
    }

    /**
     * FALSE and TRUE are plain vals, not const, so Java reaches them through getters.
     */
    @Group(true)
    val FALSE = false
    @Group
    val TRUE = true
}

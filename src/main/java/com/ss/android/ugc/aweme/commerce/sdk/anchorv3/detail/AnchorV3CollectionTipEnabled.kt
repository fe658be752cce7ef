/*
 * Reads the collection-tip experiment flag as a function object that fits any () -> Boolean
 * parameter.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.detail

import com.bytedance.ies.abmock.ABTestManager
import com.ss.android.ugc.aweme.commerce.sdk.ab.AnchorV3CollectionTipAB

object AnchorV3CollectionTipEnabled : () -> Boolean {
    override fun invoke(): Boolean {
        // True only when the experiment value is exactly 1; every other value gives false.
        if (ABTestManager.getInstance().getIntValue(AnchorV3CollectionTipAB::class.java,
                        true, "goods_anchor_v3_collect_tip",
                        31744,
                        0) == 1)
            return true
        return false
    }
}

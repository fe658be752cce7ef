package com.ss.android.ugc.aweme.commerce.sdk.ab

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Whether the product page shows its collect tip: 1 shows it. */
@ABKey(value = "goods_anchor_v3_collect_tip")
object AnchorV3CollectionTipAB {
    @JvmField
    @Group(isDefault = true)
    val DEFAULT = 0

    @JvmField
    @Group
    val SHOW = 1
}

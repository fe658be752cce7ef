package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.detail

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.commerce.sdk.anchorv3.view.AnchorV3CommodityVO

/** A product page's state: the product's pictures. */
data class GoodDetailV3State(val commodity: AnchorV3CommodityVO = AnchorV3CommodityVO()) : JediState

/**
 * The product page's view model, which its left fragment makes (AnchorV3LeftFragmentViewModelCreator)
 * and its rows find in their host (the detail view holders' resolvers).
 */
class GoodDetailV3VM : JediViewModel<GoodDetailV3State>() {
    override fun defaultState() = GoodDetailV3State()
}

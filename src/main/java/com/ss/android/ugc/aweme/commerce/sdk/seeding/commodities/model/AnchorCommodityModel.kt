package com.ss.android.ugc.aweme.commerce.sdk.seeding.commodities.model

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.commerce.service.models.StorePromotion

/** A video's commodities: the products that it shows. */
data class AnchorCommodityState(val commodities: List<StorePromotion> = emptyList()) : JediState

/** The view model of a video's commodities list, which its fragment makes and its rows find in their host. */
class AnchorCommodityModel : JediViewModel<AnchorCommodityState>() {
    override fun defaultState() = AnchorCommodityState()
}

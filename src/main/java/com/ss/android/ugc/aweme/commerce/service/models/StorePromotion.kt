package com.ss.android.ugc.aweme.commerce.service.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A product on sale in a store: the store's results and a video's commodities list show these. */
data class StorePromotion(
    @SerializedName("promotion_id")
    val promotionId: String? = null,
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("title")
    val title: String? = null,
    /** In cents. */
    @SerializedName("price")
    val price: Long = 0,
    @SerializedName("sales")
    val sales: Long = 0
) : Serializable

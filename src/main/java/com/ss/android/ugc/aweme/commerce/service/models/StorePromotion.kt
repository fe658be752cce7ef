package com.ss.android.ugc.aweme.commerce.service.models

import com.bytedance.android.ec.host.api.model.ECUrlModel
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
    /** The lowest price of its kinds, in cents. */
    @SerializedName("price")
    val minPrice: Int = 0,
    @SerializedName("sales")
    val fixedSales: Long = 0,
    @SerializedName("images")
    val images: List<ECUrlModel>? = null,
    /** The shop's badges, shown before the title. */
    @SerializedName("shop_icons")
    val shopIcons: List<ECUrlModel?>? = null,
    /** The latest video that shows the product. */
    @SerializedName("last_aweme_id")
    val lastAwemeId: String? = null,
    /** Where the product is sold: [com.bytedance.android.shopping.store.dto.Promotion.Source]'s type. */
    @SerializedName("promotion_source")
    val promotionSource: Int = 0,
    /** Sold in another platform's shop, named by [goodsSource]. */
    @SerializedName("is_third_party")
    val isThirdParty: Boolean = false,
    @SerializedName("goods_source")
    val goodsSource: String? = null,
    /** The app's own shop that sells it. */
    @SerializedName("toutiao")
    val toutiao: ShopInfo? = null,
    @SerializedName("coupons")
    val coupons: List<StoreCoupon>? = null
) : Serializable {
    /** A product in a flash sale shows the sale's price. */
    val isGoodInSecKill: Boolean
        get() = toutiao?.secKillInfo != null

    fun preferredImages(): List<ECUrlModel>? = images

    /** The title in full: the row shows it after the shop's badges. */
    fun longTitle(): String = title.orEmpty()
}

data class ShopInfo(
    @SerializedName("shop_name")
    val shopName: String? = null,
    @SerializedName("sec_kill_info")
    val secKillInfo: SecKillInfo? = null
) : Serializable

data class SecKillInfo(
    /** The flash sale's lowest price, in cents; none while the sale names none. */
    @SerializedName("sku_min_price")
    val skuMinPrice: Int? = null
) : Serializable

/** A discount of [discount] cents, on orders of at least [threshold] cents (0: on any order). */
data class StoreCoupon(
    @SerializedName("discount")
    val discount: Int = 0,
    @SerializedName("threshold")
    val threshold: Int = 0
) : Serializable

package com.bytedance.android.shopping.utils

import android.content.Context
import com.bytedance.android.shopping.store.dto.PromotionProduct
import com.ss.android.ugc.aweme.R

object CouponUtils {
    object Formatter {
        /** The text of each of [product]'s coupons: its discount, and the order that it asks for if any. */
        @JvmStatic
        fun getCouponTexts(context: Context, product: PromotionProduct): List<String> =
            product.coupons.orEmpty().map {
                if (it.threshold > 0) {
                    context.getString(R.string.store_coupon_over, PriceFormatter.formatPrice(it.threshold),
                        PriceFormatter.formatPrice(it.discount))
                } else {
                    context.getString(R.string.store_coupon_off, PriceFormatter.formatPrice(it.discount))
                }
            }
    }
}

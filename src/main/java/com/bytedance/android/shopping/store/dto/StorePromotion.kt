package com.bytedance.android.shopping.store.dto

/** A product in the store's results, as the shop window's row names it. */
typealias StorePromotion = PromotionProduct

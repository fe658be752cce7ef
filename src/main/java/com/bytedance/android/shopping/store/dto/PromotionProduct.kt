package com.bytedance.android.shopping.store.dto

/** A product on sale in the store's results. */
typealias PromotionProduct = com.ss.android.ugc.aweme.commerce.service.models.StorePromotion

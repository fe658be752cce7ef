package com.bytedance.android.shopping.store.holder

import com.bytedance.android.shopping.store.StoreModel
import com.bytedance.android.shopping.store.dto.PromotionProduct
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.commerce.sdk.store.StoreState
import com.ss.android.ugc.aweme.common.EventLogger

/** Runs [action] on the store's current search (keyword and sort). */
fun observe(viewModel: StoreModel, action: (StoreState) -> Unit) = viewModel.withState(action)

/** A product shown in the results: its show event. */
fun bindingCallback(holder: StoreResultHolder, product: PromotionProduct): (StoreState) -> Unit =
    { state -> EventLogger.log("store_product_show", productEvent(holder, product, state)) }

/** A product tapped in the results: its click event. */
fun productAction(holder: StoreResultHolder, product: PromotionProduct): (StoreState) -> Unit =
    { state -> EventLogger.log("store_product_click", productEvent(holder, product, state)) }

private fun productEvent(holder: StoreResultHolder, product: PromotionProduct, state: StoreState) =
    EventBuilder.create()
        .put("session_id", holder.sessionId)
        .put("keyword", state.keyword)
        .put("sort_type", state.sortType)
        .put("product_id", product.productId)
        .put("promotion_id", product.promotionId)
        .params

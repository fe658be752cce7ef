package com.bytedance.android.shopping.store.repository.model

/** One way to order the store's results: the store's sort option. */
typealias SortOption = com.ss.android.ugc.aweme.commerce.sdk.store.repository.model.StoreSortOption

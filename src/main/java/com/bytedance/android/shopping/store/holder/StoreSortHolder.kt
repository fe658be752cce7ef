package com.bytedance.android.shopping.store.holder

/** One sort option of the store's row of options. */
typealias StoreSortHolder = com.ss.android.ugc.aweme.commerce.sdk.store.holder.StoreSortHolder

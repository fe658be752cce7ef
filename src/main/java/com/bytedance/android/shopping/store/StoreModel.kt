package com.bytedance.android.shopping.store

/** The shop window's results are the store screen's: one view model serves both rows. */
typealias StoreModel = com.ss.android.ugc.aweme.commerce.sdk.store.StoreModel

package com.ss.android.ugc.aweme.commerce.sdk.store.holder

import android.view.ViewGroup
import io.reactivex.disposables.CompositeDisposable

/**
 * One row of the store's results: the shop window's row (picture, title after the shop's badges,
 * coupons, price, sales or source), under the name the store's adapter uses. [seenIds], shared by the
 * adapter's rows, keeps the products shown so far in this session ([sessionId]).
 */
class StoreResultHolder(
    parent: ViewGroup,
    sessionId: String,
    seenIds: HashSet<String>
) : com.bytedance.android.shopping.store.holder.StoreResultHolder(parent, sessionId, seenIds, CompositeDisposable())

package com.ss.android.ugc.aweme.browserecord.model

import io.reactivex.functions.Consumer

/** A failed page: a first page puts the model in the error state; each view hears of the failure. */
class BrowseListErrorConsumer(
    private val model: BrowseRecordViewModel,
    private val loadMore: Boolean
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        if (!loadMore) model.state = 1
        for (view in model.views.toList()) {
            if (loadMore) view.onLoadFailed(error) else view.onRefreshFailed(error)
        }
    }
}

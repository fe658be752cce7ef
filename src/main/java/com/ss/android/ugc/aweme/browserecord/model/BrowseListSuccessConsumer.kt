package com.ss.android.ugc.aweme.browserecord.model

import io.reactivex.functions.Consumer

/**
 * Takes a page of viewers of item [aid]: a first page replaces the cached list, a further page is
 * added to it (viewers seen before are dropped); the views then hear of the change.
 */
class BrowseListSuccessConsumer(
    private val model: BrowseRecordViewModel,
    private val aid: String,
    private val loadMore: Boolean
) : Consumer<BrowseListResponse> {
    override fun accept(response: BrowseListResponse) {
        model.state = 0
        val newItems = model.filterNewItems(aid, response.list).filterNotNull()
        val cached = model.browseListCache[aid]
        if (loadMore && cached != null) {
            cached.list = ((cached.list ?: mutableListOf()) + newItems).toMutableList()
            cached.cursor = response.cursor
            cached.hasMore = response.hasMore
        } else {
            response.list = newItems.toMutableList()
            model.browseListCache[aid] = response
        }
        val current = model.browseListCache[aid] ?: response
        for (view in model.views.toList()) {
            if (!loadMore && current.list.isNullOrEmpty() && !model.recommendUserEnabled) {
                view.onEmpty()
            } else {
                view.onItemsLoaded(newItems, response.hasMore, !loadMore)
                view.onBrowseListUpdated(current.list ?: emptyList(), current.cursor,
                    model.recommendUserEnabled || current.hasMore, current.hasMore, !loadMore)
            }
        }
    }
}

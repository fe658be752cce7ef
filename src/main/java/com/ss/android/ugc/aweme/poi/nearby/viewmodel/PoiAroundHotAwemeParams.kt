package com.ss.android.ugc.aweme.poi.nearby.viewmodel

import com.ss.android.ugc.aweme.common.model.BaseListModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.nearby.around.PoiAroundHotAwemeResponse

/**
 * The sheet's videos as the list model that the detail page pages over: the videos loaded so far,
 * the next ones asked of the sheet's view model.
 */
class PoiAroundHotAwemeParams private constructor(val viewModel: PoiAroundHotAwemeListViewModel) :
        BaseListModel<Aweme, PoiAroundHotAwemeResponse>() {

    override fun checkParams(vararg params: Any?) = true

    override fun refreshList(vararg params: Any?) {}

    override fun loadMoreList(vararg params: Any?) = viewModel.loadMore()

    override fun isHasMore() = mData?.hasMore == 1

    fun getItems(): List<Aweme> = mData?.awemeList ?: emptyList()

    companion object {
        @JvmStatic
        fun create(viewModel: PoiAroundHotAwemeListViewModel, response: PoiAroundHotAwemeResponse, list: List<Aweme>) =
                PoiAroundHotAwemeParams(viewModel).apply {
                    mData = PoiAroundHotAwemeResponse(list, response.hasMore, response.title, response.subTitle, response.totalViewCount, response.curPage)
                }
    }
}

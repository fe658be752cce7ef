package com.ss.android.ugc.aweme.feed.ui

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.TaskExecutor
import com.ss.android.ugc.aweme.common.INotifyListener
import com.ss.android.ugc.aweme.common.ui.AwemeGridActivity
import com.ss.android.ugc.aweme.common.model.BaseListModel
import com.ss.android.ugc.aweme.feed.NearbyCityManager
import com.ss.android.ugc.aweme.feed.api.NearbyFeedApi
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.feed.presenter.NearbyCitiesPresenter
import com.ss.android.ugc.aweme.feed.utils.FeedUtils

/**
 * The nearby feed, from the Me tab's "Nearby videos" (no first-commit page hosts it): the city list
 * ([NearbyCitiesPresenter]) over the videos of the picked city, else of the account's own one, else near
 * the device ([NearbyFeedApi], page by page). A tapped city becomes the picked one ([NearbyCityManager])
 * and the videos load again.
 */
class NearbyFeedActivity : AwemeGridActivity() {
    override val model = NearbyFeedModel()
    override val items: List<Aweme>? get() = model.items
    /** The event type that the first commit's feed widgets take for the nearby feed. */
    override val enterFrom = "homepage_fresh"
    override val layout = R.layout.nearby_feed_activity
    private val cities = NearbyCitiesPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cities.addNotifyListener(object : INotifyListener {
            override fun onSuccess() = showCities()

            override fun onFailed(e: Exception) {}
        })
        cities.sendRequest()
    }

    /** The cities in a row, the picked one in white. */
    private fun showCities() {
        val row = findViewById<LinearLayout>(R.id.nearby_cities)
        row.removeAllViews()
        for (city in cities.data?.cityList.orEmpty()) {
            row.addView(TextView(this).apply {
                text = city
                setPadding(24, 24, 24, 24)
                setTextColor(if (city == NearbyCityManager.getSelectedCity()) Color.WHITE else 0xFF8A8B91.toInt())
                setOnClickListener {
                    NearbyCityManager.setSelectedCity(city)
                    showCities()
                    refresh()
                }
            }, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** The nearby feed's pages, from max_cursor on; a refresh starts again from the first. */
    class NearbyFeedModel : BaseListModel<Aweme, FeedItemList>() {
        val items: List<Aweme>? get() = mData?.items

        override fun checkParams(vararg params: Any?) = true

        override fun isHasMore() = mData?.isHasMore == true

        override fun refreshList(vararg params: Any?) = load(0)

        override fun loadMoreList(vararg params: Any?) = load(mData?.maxCursor ?: 0)

        private fun load(cursor: Long) {
            TaskExecutor.getInstance().commit(mHandler, { NearbyFeedApi.loadNearbyFeed(cursor, 0, 20, null, null, 0, 0, 0, null, 0) }, 0)
        }

        override fun handleData(data: FeedItemList) {
            val loaded = mData
            if (mListQueryType == LOAD_MORE && loaded != null) {
                loaded.items.addAll(data.items.orEmpty())
                loaded.maxCursor = data.maxCursor
                loaded.hasMore = data.hasMore
            } else {
                mData = data
            }
        }

        override fun deleteItem(item: Aweme) = FeedUtils.removeAweme(items, item, mNotifyListeners)
    }
}

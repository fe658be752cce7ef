/*
 * Each refresh starts two loads: the hot-search list from the API, and a page of playlists that
 * dataCenter fetches on the single LOADER thread. whenLoaded binds each answer on the main thread.
 * The counter loads tags every load, so only the newest one's answers bind. loadingMore keeps the
 * scroll-triggered loadMore from starting until the current playlist page has settled. loadMore
 * reuses the current load number, so if a refresh starts in the meantime, that page is dropped.
 */
package com.ss.android.ugc.aweme.discover.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.detail.ui.DetailActivity
import com.ss.android.ugc.aweme.discover.api.DiscoverApi
import com.ss.android.ugc.aweme.discover.api.HotSearchListResponse
import com.ss.android.ugc.aweme.discover.event.RefreshProperty
import com.ss.android.ugc.aweme.discover.model.DiscoverV4PlayListDataCenter
import com.ss.android.ugc.aweme.discover.model.DiscoverV4PlayListDataCenterProvider
import com.ss.android.ugc.aweme.discover.model.GuideSearchWord
import com.ss.android.ugc.aweme.discover.widget.GuideSearchHeadView
import com.ss.android.ugc.aweme.discover.widget.ListProperty
import com.ss.android.ugc.aweme.router.AppRouter
import com.ss.android.ugc.aweme.utils.EventBusUtils
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.Executors

/**
 * The page of the DISCOVER tab: the trending words, the hot-search card, the special-topic card of
 * banners and the playlists with their related users, from the server's hot-search list and
 * playlist endpoints. A click on a trending word ([RefreshProperty]) loads the page again; one on a
 * hot-search word (or a trending word of the new-style head) opens the hot-spot screen of its videos.
 * A failed load shows its error, a tap on which loads again.
 */
class DiscoverFragment : Fragment() {
    /**
     * Shared by refresh and loadMore. Both run their calls on LOADER, whose single thread keeps
     * them from overlapping, and both hand back this same center for binding.
     */
    private val dataCenter: DiscoverV4PlayListDataCenter = DiscoverV4PlayListDataCenterProvider()
    /**
     * These are set in onViewCreated; reading any of them before then throws.
     */
    private lateinit var headView: GuideSearchHeadView
    private lateinit var hotSearchTitle: View
    private lateinit var hotSearchList: LinearLayout
    private lateinit var specialTopicHeader: MtHatebaseView
    private lateinit var bannerList: LinearLayout
    private lateinit var playList: LinearLayout
    private lateinit var status: TextView
    /** How many loads the page has started; the latest one's answers are shown. */
    private var loads = 0
    /** Whether a page of playlists is being loaded or bound. */
    private var loadingMore = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.discover_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        headView = view.findViewById(R.id.discover_trending_words)
        headView.itemClickListener = object : ListProperty {
            override fun onItemClick(word: GuideSearchWord) = openHotSpot(word.word)
        }
        hotSearchTitle = view.findViewById(R.id.discover_hot_search_title)
        hotSearchList = view.findViewById(R.id.discover_hot_search_list)
        specialTopicHeader = view.findViewById(R.id.discover_special_topic_header)
        bannerList = view.findViewById(R.id.discover_banner_list)
        playList = view.findViewById(R.id.discover_play_list)
        status = view.findViewById(R.id.discover_status)
        status.setOnClickListener { refresh() }
        // canScrollVertically(1) is false once the view cannot scroll any further down. loadMore's
        // own guard drops repeat calls while a page is loading.
        view.setOnScrollChangeListener { v, _, _, _, _ -> if (!v.canScrollVertically(1)) loadMore() }
        // The special-topic header shows only a title; bindPlayLists hides it when there are no
        // banners.
        specialTopicHeader.setStatus(FeedTypeConfigC().apply {
            showTitle = true
            title = getString(R.string.discover_special_topic)
        })
        // Registered here and unregistered in onDestroyView, so a RefreshProperty event calls
        // refresh only while the views above are set.
        EventBusUtils.register(this)
        refresh()
    }

    override fun onDestroyView() {
        EventBusUtils.unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    fun onRefreshProperty(event: RefreshProperty) {
        refresh()
    }

    private fun refresh() {
        status.visibility = View.GONE
        // Bumping the counter makes every callback of earlier loads stale. For example, with loads
        // at 3 this load becomes 4, and callbacks still carrying 3 are dropped.
        val load = ++loads
        // Set before the page starts, so reaching the bottom cannot start loadMore on the center
        // while it refreshes.
        loadingMore = true
        whenLoaded(load, DiscoverApi.api.getHotSearchList()) { bindHotSearch(it) }
        // apply returns dataCenter itself, so the future's value is the refreshed center.
        val page = Futures.submit<DiscoverV4PlayListDataCenter>({ dataCenter.apply { refresh(PAGE_SIZE) } }, LOADER)
        whenLoaded(load, page) {
            bindPlayLists(it)
        }
        // Only the playlist future clears the flag, and only if no newer load has started; a stale
        // load leaves it for the newer load's listener to clear. Running on the main executor
        // keeps loads and loadingMore on the main thread.
        page.addListener({ if (load == loads) loadingMore = false }, ContextCompat.getMainExecutor(requireContext()))
    }

    /** Appends the next page of playlists, if there is one and none is being loaded. */
    private fun loadMore() {
        if (loadingMore || !dataCenter.hasMore) return
        loadingMore = true
        // Takes the current number without bumping it, so the page binds unless a refresh starts
        // before it arrives.
        val load = loads
        val page = Futures.submit<DiscoverV4PlayListDataCenter>({ dataCenter.apply { loadMore(PAGE_SIZE) } }, LOADER)
        // Hides any earlier error, then rebuilds the playlist section from the center.
        whenLoaded(load, page) { status.visibility = View.GONE; bindPlayLists(it) }
        page.addListener({ if (load == loads) loadingMore = false }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Runs [bind] on the main thread with the answer while the page's view stands, else shows the error;
     * the answers of a load that a newer one has replaced are dropped.
     */
    private fun <T> whenLoaded(load: Int, future: ListenableFuture<T>, bind: (T) -> Unit) {
        Futures.addCallback(future, object : FutureCallback<T> {
            override fun onSuccess(result: T) {
                // view is null once the view is destroyed, so answers that arrive late bind
                // nothing.
                if (view != null && load == loads) bind(result)
            }

            override fun onFailure(t: Throwable) {
                if (view == null || load != loads) return
                status.visibility = View.VISIBLE
                // Uses the cause's message if there is one, else the throwable's own. A tap on
                // this status then calls refresh.
                status.text = getString(R.string.discover_load_error, t.cause?.message ?: t.message)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindHotSearch(response: HotSearchListResponse) {
        headView.setWords(response.trendingWords)
        val words = response.trendCard?.hotSearchItems.orEmpty()
        // A missing trend card or an empty item list hides the title and leaves the list empty.
        hotSearchTitle.visibility = if (words.isEmpty()) View.GONE else View.VISIBLE
        hotSearchList.removeAllViews()
        words.forEachIndexed { i, info ->
            val row = layoutInflater.inflate(R.layout.discover_hot_search_item, hotSearchList, false) as TextView
            // Ranks are one-based: the first item (i = 0) shows as 1.
            row.text = getString(R.string.discover_hot_search_item, i + 1, info.word, info.hotValue)
            row.setOnClickListener { openHotSpot(info.word) }
            hotSearchList.addView(row)
        }
    }

    private fun openHotSpot(word: String?) {
        // A word with no text opens nothing.
        word ?: return
        startActivity(Intent(requireContext(), DetailActivity::class.java).putExtra("hot_spot", word))
    }

    private fun bindPlayLists(data: DiscoverV4PlayListDataCenter) {
        val banners = data.bannerList?.banners.orEmpty()
        // A null banner list counts as empty: the header is hidden and the banner list is cleared.
        specialTopicHeader.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        bannerList.removeAllViews()
        for (banner in banners) {
            val item = layoutInflater.inflate(R.layout.discover_banner_item, bannerList, false)
            RemoteImageLoader.bindImage(item.findViewById<RemoteImageView>(R.id.discover_banner_image), banner.bannerUrl)
            item.findViewById<TextView>(R.id.discover_banner_title).text = banner.title
            // A banner without a schema does nothing when tapped.
            item.setOnClickListener { banner.schema?.let { AppRouter.getInstance().open(it) } }
            bannerList.addView(item)
        }
        // Every bind clears the section and rebuilds a row for each cell the center holds.
        playList.removeAllViews()
        for (cell in data.cells) {
            val item = layoutInflater.inflate(R.layout.discover_play_list_cell, playList, false)
            item.findViewById<TextView>(R.id.discover_play_list_title).text = cell.title
            item.findViewById<TextView>(R.id.discover_play_list_count).text =
                getString(R.string.discover_play_list_count, cell.awemeList?.size ?: 0)
            item.findViewById<RelatedUserLayout>(R.id.discover_play_list_users).bindUsers(cell.relatedUsers)
            playList.addView(item)
        }
    }

    companion object {
        /**
         * The page size passed to both refresh and loadMore.
         */
        const val PAGE_SIZE = 20
        /**
         * Runs every dataCenter call, one at a time, in the order submitted.
         */
        private val LOADER = Executors.newSingleThreadExecutor()
    }
}

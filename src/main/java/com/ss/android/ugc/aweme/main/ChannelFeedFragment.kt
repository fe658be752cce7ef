/*
 * Wires an AwemeListLoader to a staggered two-column grid. onViewCreated registers with the loader
 * and the event bus and asks for the first page; the loader's onSuccess and onFailed then swap the
 * grid data or reveal the status text. onDestroyView undoes both registrations, tying them to the
 * view. Dislike events edit the loader's own list, and a tap hands that loader to the detail
 * screen, so grid and detail share one list.
 */
package com.ss.android.ugc.aweme.main

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.VideoPlayEventLogger
import com.ss.android.ugc.aweme.browserecord.BrowseRecordWidget
import com.ss.android.ugc.aweme.challenge.ChallengeClickCallback
import com.ss.android.ugc.aweme.common.INotifyListener
import com.ss.android.ugc.aweme.common.adapter.BaseAdapter
import com.ss.android.ugc.aweme.common.model.BaseListModel
import com.ss.android.ugc.aweme.familiar.experiment.BrowseRecordSwitches
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedEventListener
import com.ss.android.ugc.aweme.feed.events.LiveDislikeEvent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.utils.DetailListModelHolder
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.lancet.ProfileSchemeHandler
import com.ss.android.ugc.aweme.share.ShareServices
import com.ss.android.ugc.aweme.tabs.data.AwemeListLoader
import com.ss.android.ugc.aweme.tabs.view.ChannelNormalViewHolder
import com.ss.android.ugc.aweme.utils.EventBusUtils
import org.greenrobot.eventbus.Subscribe

/**
 * The home tab's page: the channel feed, fetched by [AwemeListLoader] (the channel API on the task
 * executor) and shown two covers a row in [ChannelNormalViewHolder] cells. A tapped cell logs the
 * entry into the video play list and opens the detail screen over the feed's items. A failed load shows the error text; a tap on it loads again. While
 * browse records are on, each cell also shows its item's viewers entry (BrowseRecordWidget). An item said not interesting
 * (on the detail screen) leaves the feed.
 */
class ChannelFeedFragment : Fragment(), INotifyListener, ChallengeClickCallback {
    private val loader = AwemeListLoader()
    private val adapter = CellAdapter(this)
    /**
     * Set in onViewCreated; refresh and onFailed use it, so they may run only once the view
     * exists.
     */
    private lateinit var status: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.main_channel_feed_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.main_feed_list)!!.let {
            it.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            it.adapter = adapter
        }
        status = view.findViewById(R.id.main_feed_status)!!
        status.setOnClickListener { refresh() }
        loader.addNotifyListener(this)
        EventBusUtils.register(this)
        refresh()
    }

    override fun onDestroyView() {
        EventBusUtils.unregister(this)
        loader.removeNotifyListener(this)
        super.onDestroyView()
    }

    private fun refresh() {
        status.visibility = View.GONE
        // Always a refresh of the first page for the channel id from the arguments, with PAGE_SIZE
        // items. The id is 0 when the arguments or the key are missing.
        loader.sendRequest(BaseListModel.REFRESH, arguments?.getInt(ARG_CHANNEL) ?: 0, PAGE_SIZE)
    }

    override fun onSuccess() {
        // Replaces the grid's data with the loader's current items; remove reuses this call to
        // redraw after a deletion.
        adapter.setData(loader.items)
    }

    override fun onFailed(e: Exception) {
        status.visibility = View.VISIBLE
        // Shows the cause's message when there is one, else the exception's own message; if both
        // are null, the format receives a null argument.
        status.text = getString(R.string.main_feed_error, e.cause?.message ?: e.message)
    }

    @Subscribe
    fun onDislike(event: ShareServices.DislikeEvent) = remove(event.aid)

    @Subscribe
    fun onLiveDislike(event: LiveDislikeEvent) = remove(event.aweme?.aid)

    /**
     * Removes every item whose aid equals the given one and redraws only when something was
     * removed. A null aid matches only items with a null aid, and no loaded data means nothing
     * happens.
     */
    private fun remove(aid: String?) {
        if (loader.data?.awemeList?.removeAll { it.aid == aid } == true) onSuccess()
    }

    override fun onItemClick(view: View, aweme: Aweme, label: String) {
        VideoPlayEventLogger.logEnterVideoPlayList(ENTER_FROM, "click", aweme)
        // Set before the route opens, so the detail screen that opens next sees this loader as its
        // list.
        DetailListModelHolder.setListModel(loader)
        SmartRouter.buildRoute(activity, "//detail").withParam("id", aweme.aid).withParam("refer", ENTER_FROM).open()
    }

    private class CellAdapter(private val callback: ChallengeClickCallback) : BaseAdapter<Aweme>() {
        init {
            // There is no load-more footer row, so mItems positions map straight to cells.
            setShowFooter(false)
        }

        override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ChannelNormalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.main_channel_cell, parent, false), callback)

        override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val aweme = mItems[position]
            (holder as ChannelNormalViewHolder).bind(aweme)
            // The author's avatar opens the author's profile by its route.
            holder.itemView.findViewById<View>(R.id.avatar).setOnClickListener {
                // Nothing happens when the item has no author; a missing secUid is sent as an
                // empty parameter.
                aweme.author?.let { author ->
                    ProfileSchemeHandler.handleProfileUri(Uri.parse("aweme://user/profile/" + author.uid).buildUpon()
                        .appendQueryParameter("sec_user_id", author.secUid ?: "")
                        .appendQueryParameter("enter_from", ENTER_FROM).build().toString())
                }
            }
            if (BrowseRecordSwitches.isBrowseRecordEnabled()) {
                val cell = holder.itemView
                // One widget per cell view, kept in the view's tag so that a recycled cell reuses
                // it instead of making a new one on every bind.
                val widget = cell.getTag(R.id.main_channel_browse_record) as? BrowseRecordWidget
                    ?: BrowseRecordWidget(FeedEventListener<FeedEvent> {}).also { cell.setTag(R.id.main_channel_browse_record, it) }
                val params = VideoItemParams().apply {
                    mAweme = mItems[position]
                    // The callback is this fragment, because the only CellAdapter is built with it
                    // when the fragment is constructed.
                    fragment = callback as Fragment
                }
                widget.bind(cell.findViewById(R.id.main_channel_browse_record), params, null)
            }
        }
    }

    companion object {
        /**
         * Argument key for the channel id read in refresh. ENTER_FROM tags the play-list log and
         * the detail and profile routes.
         */
        const val ARG_CHANNEL = "channel_tab_id"
        const val ENTER_FROM = "homepage_hot"
        const val PAGE_SIZE = 20
    }
}

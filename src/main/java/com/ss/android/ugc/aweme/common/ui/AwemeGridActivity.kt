package com.ss.android.ugc.aweme.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.challenge.ChallengeClickCallback
import com.ss.android.ugc.aweme.common.INotifyListener
import com.ss.android.ugc.aweme.common.adapter.BaseAdapter
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.common.model.BaseListModel
import com.ss.android.ugc.aweme.feed.events.LiveDislikeEvent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.utils.DetailListModelHolder
import com.ss.android.ugc.aweme.share.ShareServices
import com.ss.android.ugc.aweme.tabs.view.ChannelNormalViewHolder
import com.ss.android.ugc.aweme.utils.EventBusUtils
import org.greenrobot.eventbus.Subscribe

/**
 * A screen of the videos of one thing (a challenge, a moment), named by the route's last path segment
 * or the extra "id": [model] loads them page by page (its params: query type, id) into the channel
 * feed's cells; the next page loads when the list's end shows. A tapped cell opens the detail page at
 * its video, over these videos. A failed load shows its error; a tap on it loads the first page again. An item
 * said not interesting (on the detail page) leaves the grid.
 */
abstract class AwemeGridActivity : FragmentActivity(), INotifyListener, ChallengeClickCallback {
    protected abstract val model: BaseListModel<Aweme, *>
    protected abstract val items: List<Aweme>?
    /** The "refer" of the detail page that a cell opens. */
    protected abstract val enterFrom: String
    /** The screen's layout, which holds the grid's list and status. */
    protected open val layout = R.layout.aweme_grid_activity
    protected lateinit var listId: String
    protected lateinit var status: TextView
    private val adapter = CellAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        val path = intent.data?.pathSegments.orEmpty()
        listId = intent.getStringExtra("id") ?: path.getOrNull(1) ?: ""
        findViewById<RecyclerView>(R.id.aweme_grid_list).let {
            it.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            it.adapter = adapter
        }
        adapter.setLoadMoreListener(object : LoadMoreRecyclerViewAdapter.LoadMoreListener {
            // Asked while the footer binds, in the list's layout: only the request starts here.
            override fun loadMore() {
                model.sendRequest(BaseListModel.LOAD_MORE, listId)
            }
        })
        status = findViewById(R.id.aweme_grid_status)
        status.setOnClickListener { refresh() }
        model.addNotifyListener(this)
        EventBusUtils.register(this)
        refresh()
    }

    override fun onDestroy() {
        EventBusUtils.unregister(this)
        model.removeNotifyListener(this)
        super.onDestroy()
    }

    /** Loads the first page. */
    protected open fun refresh() {
        status.visibility = View.GONE
        model.sendRequest(BaseListModel.REFRESH, listId)
    }

    override fun onSuccess() {
        adapter.setData(items.orEmpty().toList())
        if (model.isHasMore) adapter.showPullUpLoadMore() else adapter.showLoadMoreEmpty()
    }

    override fun onFailed(e: Exception) {
        if (adapter.basicItemCount > 0) {
            adapter.showLoadMoreError()
            return
        }
        status.visibility = View.VISIBLE
        status.text = getString(R.string.aweme_grid_error, e.cause?.message ?: e.message)
    }

    @Subscribe
    fun onDislike(event: ShareServices.DislikeEvent) = remove(event.aid)

    @Subscribe
    fun onLiveDislike(event: LiveDislikeEvent) = remove(event.aweme?.aid)

    /** Takes the item out of [model]'s pages, which tells this screen to redraw. */
    protected open fun remove(aid: String?) {
        items?.firstOrNull { it.aid == aid }?.let { model.deleteItem(it) }
    }

    override fun onItemClick(view: View, aweme: Aweme, label: String) {
        DetailListModelHolder.setListModel(model)
        SmartRouter.buildRoute(this, "//detail").withParam("id", aweme.aid).withParam("refer", enterFrom).open()
    }

    private class CellAdapter(private val callback: ChallengeClickCallback) : BaseAdapter<Aweme>() {
        override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ChannelNormalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.main_channel_cell, parent, false), callback)

        override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ChannelNormalViewHolder).bind(mItems[position])
        }
    }
}

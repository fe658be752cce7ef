package com.ss.android.ugc.aweme.browserecord

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.browserecord.model.BrowseRecordService
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedEventListener
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView
import com.ss.android.ugc.aweme.utils.permission.PermissionChecker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The feed item's browse-record entry: shows how many people viewed the item in all (fetched with its
 * latest viewers), hidden while there are none; a tap opens the list of viewers.
 */
class BrowseRecordView(view: View, private val feedDataSource: FeedEventListener<FeedEvent>) : BaseVideoItemView(view) {
    private val records = mutableListOf<Any?>()
    private var request: Disposable? = null
    private var total = 0

    override fun initTimeView(view: View) {
        view.setOnClickListener { openList() }
    }

    override fun onBindDataCenter(dataCenter: DataCenter) {}

    /** A new item fetches its latest viewers. */
    override fun bindParams(videoItemParams: VideoItemParams?) {
        super.bindParams(videoItemParams)
        onUnbind()
        showRecords(null, 0, true)
        val aid = aweme?.aid ?: return
        request = BrowseRecordService.fetchBrowseList(aid, PREVIEW_COUNT, PermissionChecker.getContactsPermissionStatus(), 0, 0)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ total = it.total; showRecords(it.list, it.cursor, true) }, { showRecords(null, 0, true) })
    }

    override fun onUnbind() {
        request?.dispose()
        records.clear()
    }

    /** A refresh replaces the records shown, else the page is appended; time is the page's cursor. */
    fun showRecords(list: List<*>?, time: Long, refresh: Boolean) {
        if (refresh) records.clear()
        list?.let { records.addAll(it) }
        (itemView as? TextView)?.text = context.getString(R.string.core_browse_record_count, total)
        itemView.visibility = if (records.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun openList() {
        val aid = aweme?.aid ?: return
        val manager = fragment?.childFragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager ?: return
        BrowseRecordListDialogFragment.newInstance(aid).show(manager, "browse_record_list")
    }

    companion object {
        /** How many of the latest viewers the entry asks for. */
        const val PREVIEW_COUNT = 3
    }
}

package com.ss.android.ugc.aweme.browserecord

import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedEventListener
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView

/**
 * The feed item's browse-record entry: shows how many people viewed the item, hidden while there
 * are none.
 */
class BrowseRecordView(view: View, private val feedDataSource: FeedEventListener<FeedEvent>) : BaseVideoItemView(view) {
    private val records = mutableListOf<Any?>()

    override fun initTimeView(view: View) {}

    override fun onBindDataCenter(dataCenter: DataCenter) {}

    override fun onUnbind() {
        records.clear()
    }

    /** A refresh replaces the records shown, else the page is appended; time is the page's cursor. */
    fun showRecords(list: List<*>?, time: Long, refresh: Boolean) {
        if (refresh) records.clear()
        list?.let { records.addAll(it) }
        (itemView as? TextView)?.text = context.getString(R.string.core_browse_record_count, records.size)
        itemView.visibility = if (records.isEmpty()) View.GONE else View.VISIBLE
    }
}

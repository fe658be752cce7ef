/*
 * Keeps the notification header and disturb flags in sync: construction links the adapter back to
 * this presenter, sets the recycler's layout manager and registers for event-bus events.
 * updateNotices indexes items by key and redraws the icon and right title bar; onRevEvent, run on
 * the main thread, flips the matching item's enabled flag, replays updateNotices over the indexed
 * items and refreshes the whole adapter.
 */
package com.ss.android.ugc.aweme.notification.general

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItem
import com.ss.android.ugc.aweme.notification.adapter.NotificationAdapter
import com.ss.android.ugc.aweme.notification.disturb.DisturbChangeEvent
import com.ss.android.ugc.aweme.notification.disturb.NoticeDisturbActivity
import com.ss.android.ugc.aweme.notification.general.tab.TabListRenderer
import com.ss.android.ugc.aweme.notification.view.FixedLinearlayoutManager
import com.ss.android.ugc.aweme.notification.view.NotificationRecyclerView
import com.ss.android.ugc.aweme.utils.EventBusUtils
import com.ss.android.ugc.tools.utils.CollectionUtils2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter for general notifications.
 */
class GeneralNotificationPresenter constructor(
    val centerTitleBar: DmtTextView,
    val iconView: View,
    val rightTitleBar: DmtTextView,
    val context: Context,
    val mAdapter: NotificationAdapter,
    val recyclerView: NotificationRecyclerView,
    tabContainerView: LinearLayout,
    divider: View
) {
    /**
     * Items indexed by key; null until updateNotices receives a non-empty collection, and until
     * then onRevEvent reports and ignores every event.
     */
    var notices: Map<Int, NoticeItem>? = null
    val tabSwitcher: TabListRenderer

    var selectedKey: String? = null

    val seenKeys: MutableSet<String> = mutableSetOf()

    var ready: Boolean = true

    init {
        mAdapter.presenter = this

        recyclerView.layoutManager = FixedLinearlayoutManager(
            recyclerView.context,
            RecyclerView.VERTICAL,
            true
        )
        recyclerView.scrollEnabled = true
        EventBusUtils.register(this)
        tabSwitcher = TabListRenderer(tabContainerView, divider, context)
    }

    fun updateNotices(items: Collection<NoticeItem>) {
        if (!CollectionUtils2.isEmpty(items)) {
            // With duplicate keys the later item wins, e.g. two items with key 3 leave only the
            // second in the map.
            notices = items.map { it.key to it }.toMap()
            // True only when every item is enabled; one disabled item hides the icon.
            val enabled = items.all { it.enabled }
            iconView.visibility = if (enabled) View.VISIBLE else View.GONE
            rightTitleBar.text = "通知设置"
            rightTitleBar.setTextColor(ContextCompat.getColor(context, R.color.cux))
            rightTitleBar.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    NoticeDisturbActivity.start(context, items)
                }
            })
        } else {
            iconView.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRevEvent(event: DisturbChangeEvent) {
        val item: NoticeItem? = notices?.get(event.key)
        // Unknown keys, or events before any notices were set, are reported and dropped without
        // touching the adapter.
        if (item == null) {
            ExceptionReporter.report(
                5,
                "notice",
                "NoticeDisturbChangeEvent onRevEvent null"
            )
            return
        }
        item.enabled = event.enabled
        // Redraws the header from the map's values, which also rebinds the settings click to that
        // collection.
        notices?.values?.let { updateNotices(it) }
        mAdapter.notifyDataSetChanged()
    }

    companion object
}

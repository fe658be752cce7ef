/*
 * Backs the Inbox tab. onViewCreated wires the views, the follow-request presenter, the child
 * session list and, while the guide flag is unset, the guide. Each onResume reloads the notice
 * groups through NoticeRepo, with results coming back in onLoaded/onFailed, and the follow-request
 * count through FollowRequestPresenter, with results coming back in showTotalCount/showError.
 * onDestroyView nulls the view references, and the callbacks return or do nothing on null, so
 * results that arrive after the view is gone are dropped. GroupAdapter binds each group and sends
 * taps to openGroup, which opens the detail screen, marks the group read and redraws its row and
 * the total badge.
 */
package com.ss.android.ugc.aweme.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListFragment
import com.ss.android.ugc.aweme.main.HomeTabFragment
import com.ss.android.ugc.aweme.notice.api.NoticeStatusHelper
import com.ss.android.ugc.aweme.notice.api.page.NoticeListPage
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListStruct
import com.ss.android.ugc.aweme.notification.followrequest.FollowRequestActivity
import com.ss.android.ugc.aweme.notification.followrequest.presenter.FollowRequestLoader
import com.ss.android.ugc.aweme.notification.followrequest.presenter.FollowRequestPresenter
import com.ss.android.ugc.aweme.notification.followrequest.presenter.FollowRequestView
import com.ss.android.ugc.aweme.notification.hint.NoticeBadge
import com.ss.android.ugc.aweme.notification.hint.NoticeGuideCache
import com.ss.android.ugc.aweme.notification.hint.NoticeRepo

/**
 * The Inbox page (the NOTIFICATION tab): the server's notice groups, each with its latest notice and
 * a red dot with its unread count, under the tab title, the total unread count and the number of
 * follow requests waiting, which opens them in [FollowRequestActivity]. Each time the page shows,
 * they are fetched again; a tapped group opens its notices in [NotificationDetailActivity] and its
 * count is read. The first time the page shows, a guide
 * shows below the header until it is tapped.
 */
class NewsFragment : NoticeListPage(), NoticeRepo.Callback, FollowRequestView {
    /**
     * The repo reports back to this fragment through NoticeRepo.Callback on every fetch started by
     * load().
     */
    private val repo = NoticeRepo()
    private val followRequests = FollowRequestPresenter()
    /**
     * These nullable views double as a liveness check: they are set in onViewCreated and cleared
     * in onDestroyView, and every callback reads them through ?. or returns early.
     */
    private var followRequestCount: TextView? = null
    lateinit var headerView: View
    lateinit var guideView: View
    private val adapter = GroupAdapter()
    private var status: TextView? = null
    private var unread: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.notification_news_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title comes from the tab host's arguments; with no arguments the text is set to
        // null.
        view.findViewById<TextView>(R.id.news_title)!!.text = arguments?.getString(HomeTabFragment.ARG_TITLE)
        view.findViewById<RecyclerView>(R.id.news_group_list)!!.let {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        unread = view.findViewById(R.id.news_unread)
        status = view.findViewById(R.id.news_status)
        // Tapping the status text, whether it shows loading, empty or error, starts another fetch.
        status!!.setOnClickListener { load() }
        followRequestCount = view.findViewById(R.id.news_follow_requests)
        followRequestCount!!.setOnClickListener {
            startActivity(Intent(requireContext(), FollowRequestActivity::class.java))
        }
        // The presenter gets its loader before this view is bound, so the request sent from
        // onResume has a model to call.
        followRequests.bindModel(FollowRequestLoader())
        followRequests.bindView(this)
        headerView = view.findViewById(R.id.news_header)!!
        guideView = view.findViewById(R.id.news_guide)!!
        val guides = NoticeGuideCache.getGuideRepo()
        // The guide is set up only while the stored flag is false, so it appears at most once per
        // stored state.
        if (!guides.getBoolean(KEY_GUIDE_SHOWN, false)) {
            val viewModel = NewsFragmentViewModel.getInstance(requireActivity())
            // Tied to the view lifecycle, so the observer ends with the view; it runs once the
            // view model reports the offset is ready.
            viewModel.guideOffsetReady.observe(viewLifecycleOwner) {
                (guideView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = viewModel.guideOffset
                guideView.visibility = View.VISIBLE
                guideView.setOnClickListener(NewsGuideClickListener(this))
                viewModel.noticeGuideVisibleLiveData.value = true
                // Storing the flag as soon as the guide shows keeps the next onViewCreated from
                // setting it up again, even if it is never tapped.
                guides.storeBoolean(KEY_GUIDE_SHOWN, true)
            }
            // Posting defers the offset task to the header's message queue, so it runs after the
            // current pass and not inline during onViewCreated.
            headerView.post(NewsHeaderOffsetTask(this, viewModel))
        }
        // The tab host re-attaches this page with no saved state: the session list added before stays its child.
        if (childFragmentManager.findFragmentById(R.id.news_session_list) == null) {
            childFragmentManager.beginTransaction().add(R.id.news_session_list, SessionListFragment()).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including a return from a group's detail screen, refreshes both the groups
        // and the follow-request count.
        load()
        followRequests.sendRequest()
    }

    /** Shows the loading text and fetches the notice groups again (a tap on the status does it too). */
    private fun load() {
        status?.setText(R.string.notification_loading)
        status?.visibility = View.VISIBLE
        repo.fetchNotices(this)
    }

    override fun onDestroyView() {
        status = null
        unread = null
        followRequestCount = null
        super.onDestroyView()
    }

    override fun onLoaded(items: List<NoticeListStruct>?) {
        // A result that arrives after onDestroyView finds status null and is dropped.
        val status = status ?: return
        adapter.groups = items.orEmpty()
        adapter.notifyDataSetChanged()
        showUnread()
        // The empty text is always set but shown only when no groups came back; otherwise the
        // status hides.
        status.setText(R.string.notification_empty)
        status.visibility = if (adapter.groups.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onFailed(e: Throwable) {
        val status = status ?: return
        status.text = getString(R.string.notification_error, e.message)
        status.visibility = View.VISIBLE
    }

    /**
     * The presenter asks this before delivering, so follow-request results stop once
     * followRequestCount is cleared.
     */
    override fun isViewValid() = followRequestCount != null

    override fun showTotalCount(total: Int) {
        followRequestCount?.text = getString(R.string.notification_follow_requests, total)
        // A count of 0 hides the follow-request row; any positive count shows it.
        followRequestCount?.visibility = if (total > 0) View.VISIBLE else View.GONE
    }

    override fun showError(exc: Exception) {
        followRequestCount?.visibility = View.GONE
    }

    private fun showUnread() {
        // An empty formatted string means there is nothing to show, so the badge hides.
        val text = NoticeBadge.formatBadgeCount(NoticeBadge.getUnreadCountText())
        unread?.text = text
        unread?.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun openGroup(group: NoticeListStruct, position: Int) {
        // The count is read before markNoticeRead so the detail screen receives the unread number
        // as it was, for example 5, and can mark that many notices new.
        val count = NoticeStatusHelper.getUnreadCount(group.group)
        val intent = NotificationDetailActivity.createIntent(requireContext(), group.group)
        intent.putExtra("unRead_message_count", count)
        intent.putExtra("enter_from", "message")
        startActivity(intent)
        NoticeStatusHelper.markNoticeRead(group.group)
        // After marking read, only this row rebinds, and its badge is recomputed from
        // NoticeStatusHelper, then the total badge is refreshed.
        adapter.notifyItemChanged(position)
        showUnread()
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
        const val KEY_GUIDE_SHOWN = "guide_shown"
    }

    private inner class GroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var groups: List<NoticeListStruct> = emptyList()

        override fun getItemCount() = groups.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.notification_news_group_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val group = groups[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.news_group_name).text = group.name
            view.findViewById<TextView>(R.id.news_group_desc).text =
                group.noticeList?.firstOrNull()?.content ?: group.labelText
            val badge = view.findViewById<TextView>(R.id.news_group_badge)
            badge.text = NoticeBadge.formatBadgeCount(NoticeStatusHelper.getUnreadCount(group.group))
            badge.visibility = if (badge.text.isEmpty()) View.GONE else View.VISIBLE
            // adapterPosition is read at tap time, so the row that changes is the one at the
            // current position, not the one bound earlier.
            view.setOnClickListener { openGroup(group, holder.adapterPosition) }
        }
    }
}

/*
 * Shows one group's notices for the chosen type and pages through them. DetailPresenter sends each
 * request and remembers whether it was a refresh or a load-more, then routes the model's result to
 * the matching NoticeListView callback. The adapter shares the presenter's model and keeps the ids
 * of read notices, which are saved with the instance state and restored. A page whose response
 * lists noticeItems hands the response to NotificationDetailActivity before the notices are set.
 */
package com.ss.android.ugc.aweme.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.BasePresenter
import com.ss.android.ugc.aweme.common.model.BaseListModel
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListData
import com.ss.android.ugc.aweme.notification.adapter.NotificationAdapter
import com.ss.android.ugc.aweme.notification.model.NoticeListModel
import com.ss.android.ugc.aweme.notification.view.NoticeListView
import com.ss.android.ugc.aweme.notification.view.NotificationRecyclerView

/**
 * The list of one group's notices of one type (0: all): loaded on start and on [onRefresh], the next
 * page when the list reaches its end. A failed load shows its error; a tap on it loads again. A page
 * that names the accounts of its system notices turns the screen to them.
 */
class NotificationDetailFragment : Fragment(), NoticeListView {
    val presenter = DetailPresenter()
    val adapter = NotificationAdapter()
    lateinit var list: NotificationRecyclerView
    private var status: TextView? = null
    private var type = 0

    init {
        // The model is bound first because the next lines read presenter.model, which must already
        // exist.
        presenter.bindModel(NoticeListFactory())
        presenter.bindView(this)
        adapter.model = presenter.model
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.notification_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The unread count from the Inbox marks that many top notices as new; it applies only
        // until setType resets it.
        adapter.unreadCount = arguments?.getInt(ARG_UNREAD) ?: 0
        // Read-notice ids saved in onSaveInstanceState come back here, so the new marks survive
        // recreation.
        savedInstanceState?.getLongArray(STATE_READ)?.let { adapter.readNotices.addAll(it.asList()) }
        adapter.onEmpty = ::onEmpty
        list = view.findViewById<NotificationRecyclerView>(R.id.notification_list)!!.also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                    val last = (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Load-more fires only when the last visible row is the last item, the model
                    // reports more pages and no request is running. With 20 rows, scrolling row 19
                    // into view sends LOAD_MORE once; repeated scroll events while loading are
                    // ignored.
                    if (last == adapter.itemCount - 1 && presenter.model.isHasMore && !presenter.isLoading) {
                        presenter.sendRequest(BaseListModel.LOAD_MORE, group(), type)
                    }
                }
            })
        }
        status = view.findViewById<TextView>(R.id.notification_status)!!.also {
            it.setOnClickListener(NotificationStatusClickListener(this))
        }
        // Each new view starts with a full refresh, so recreation reloads from the first page.
        onRefresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLongArray(STATE_READ, adapter.readNotices.toLongArray())
    }

    override fun onDestroyView() {
        status = null
        super.onDestroyView()
    }

    /**
     * Without arguments the group falls back to 0.
     */
    private fun group() = arguments?.getInt(ARG_GROUP) ?: 0

    /** Shows the notices of [type] (0: all) from the newest one. */
    fun setType(type: Int) {
        this.type = type
        // The unread marks belong to the first list shown, so switching type clears them.
        adapter.unreadCount = 0
        onRefresh()
    }

    fun onRefresh() {
        status?.setText(R.string.notification_loading)
        status?.visibility = View.VISIBLE
        presenter.sendRequest(BaseListModel.REFRESH, group(), type)
    }

    override fun onDataLoaded(data: NoticeListData) {
        status?.visibility = View.GONE
        val response = presenter.model.data
        // A non-empty noticeItems list implies the response is non-null, which the !! below relies
        // on.
        if (!response?.noticeItems.isNullOrEmpty()) {
            (activity as? NotificationDetailActivity)?.showGeneralNotices(response!!)
        }
        adapter.setNotices(data.items)
    }

    /**
     * Further pages go through the same setNotices as the first page.
     */
    override fun onMoreDataLoaded(data: NoticeListData) = adapter.setNotices(data.items)

    override fun onEmpty() {
        adapter.setNotices(emptyList())
        status?.setText(R.string.notification_empty)
        status?.visibility = View.VISIBLE
    }

    override fun onLoadError(e: Exception) {
        status?.text = getString(R.string.notification_error, e.message)
        status?.visibility = View.VISIBLE
    }

    /**
     * A failed further page is only reported; the rows already shown and the status stay as they
     * are.
     */
    override fun onLoadMoreError(e: Exception) = ExceptionReporter.report(e)

    /** Hands the model's answer to the view as the first page, a further page, empty or failed. */
    class DetailPresenter : BasePresenter<NoticeListModel, NoticeListView>() {
        // Remembers the kind of the last request sent, so the answer can be routed.
        private var queryType = BaseListModel.REFRESH

        override fun sendRequest(vararg params: Any?): Boolean {
            val sent = super.sendRequest(*params)
            // queryType changes only when the base class accepted the request; params[0] must be
            // the Int load kind.
            if (sent) queryType = params[0] as Int
            return sent
        }

        override fun onSuccess() {
            // An answer that arrives with no view bound is dropped.
            val view = mView ?: return
            val data = NoticeListData(mModel.items, mModel.isHasMore)
            when {
                // LOAD_MORE is checked first, so an empty further page goes to onMoreDataLoaded
                // and never shows the empty state.
                queryType == BaseListModel.LOAD_MORE -> view.onMoreDataLoaded(data)
                data.items.isEmpty() -> view.onEmpty()
                else -> view.onDataLoaded(data)
            }
        }

        override fun onFailed(e: Exception) {
            val view = mView ?: return
            if (queryType == BaseListModel.LOAD_MORE) view.onLoadMoreError(e) else view.onLoadError(e)
        }
    }

    companion object {
        /**
         * These keys are the same strings the activity uses for its intent extras.
         */
        private const val ARG_GROUP = "notice_group"
        private const val ARG_UNREAD = "unRead_message_count"
        private const val STATE_READ = "read_notices"

        @JvmStatic
        fun newInstance(group: Int, unreadCount: Int) = NotificationDetailFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_GROUP, group)
                putInt(ARG_UNREAD, unreadCount)
            }
        }
    }
}

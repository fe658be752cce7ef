package com.ss.android.ugc.aweme.notification.adapter

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice
import com.ss.android.ugc.aweme.notification.general.GeneralNotificationHolder
import com.ss.android.ugc.aweme.notification.general.GeneralNotificationPresenter
import com.ss.android.ugc.aweme.notification.model.NoticeListModel

/**
 * The rows of a notice list: sender, text and time, or a system notice of one of [presenter]'s
 * accounts; the first [unreadCount] rows are marked new, a system notice until it is read.
 */
class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var notices: List<BaseNotice> = emptyList()
    var unreadCount = 0
    var presenter: GeneralNotificationPresenter? = null
    /** The system notices read (their nids); the fragment keeps them across recreation. */
    val readNotices = mutableSetOf<Long>()
    /** Hears a long press on a notice's row (not a system notice's). */
    var onNoticeLongClick: ((BaseNotice) -> Unit)? = null
    /** The loaded pages the rows come from: a notice taken out of the rows leaves them too. */
    var model: NoticeListModel? = null
    /** Hears the last row taken out when the model has no more pages. */
    var onEmpty: (() -> Unit)? = null

    fun setNotices(items: List<BaseNotice>) {
        notices = items
        notifyDataSetChanged()
    }

    /** Takes [notice] out of the rows; the caller redraws the list. */
    fun removeItem(notice: BaseNotice?) {
        if (notices.indexOfFirst { it === notice } in 0 until unreadCount) unreadCount--
        notices = notices.filter { it !== notice }
        model?.deleteItem(notice)
        if (notices.isEmpty() && model?.isHasMore != true) onEmpty?.invoke()
    }

    override fun getItemCount() = notices.size

    override fun getItemViewType(position: Int) = if (notices[position].generalNotice != null) TYPE_GENERAL else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_GENERAL) {
            return GeneralNotificationHolder(inflater.inflate(R.layout.notification_general_item, parent, false))
        }
        return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.notification_item, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val notice = notices[position]
        if (holder is GeneralNotificationHolder) {
            val items = presenter?.notices
            holder.onRead = { readNotices.add(notice.nid) }
            holder.bind(notice.generalNotice!!, items?.get(notice.type), items?.values.orEmpty(),
                position >= unreadCount || notice.nid in readNotices)
            return
        }
        val view = holder.itemView
        view.findViewById<TextView>(R.id.notice_user_name).text = notice.fromUser?.nickname
        view.findViewById<TextView>(R.id.notice_content).text = notice.content
        view.findViewById<TextView>(R.id.notice_time).text =
            DateFormat.format("yyyy-MM-dd HH:mm", notice.createTime * 1000)
        view.findViewById<View>(R.id.notice_unread_dot).visibility =
            if (position < unreadCount) View.VISIBLE else View.GONE
        view.setOnLongClickListener { onNoticeLongClick?.invoke(notice); true }
    }

    companion object {
        private const val TYPE_GENERAL = 1
    }
}

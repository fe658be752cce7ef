package com.ss.android.ugc.aweme.notification.adapter

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice

/** The rows of a notice list: sender, text and time; the first [unreadCount] rows are marked new. */
class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var notices: List<BaseNotice> = emptyList()
    var unreadCount = 0

    fun setNotices(items: List<BaseNotice>) {
        notices = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = notices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.notification_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val notice = notices[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.notice_user_name).text = notice.fromUser?.nickname
        view.findViewById<TextView>(R.id.notice_content).text = notice.content
        view.findViewById<TextView>(R.id.notice_time).text =
            DateFormat.format("yyyy-MM-dd HH:mm", notice.createTime * 1000)
        view.findViewById<View>(R.id.notice_unread_dot).visibility =
            if (position < unreadCount) View.VISIBLE else View.GONE
    }
}

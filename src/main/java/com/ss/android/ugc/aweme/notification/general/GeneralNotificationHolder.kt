package com.ss.android.ugc.aweme.notification.general

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralNoticeStruct
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItem

/**
 * A system notice: its sender (the account's name first), title and text, a yellow point while it is
 * unread (a tap reads it), a more button (the account's do not disturb) and, while its account is
 * muted, a link to the notification settings of the page's accounts.
 */
class GeneralNotificationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var isRead = false
        set(value) {
            field = value
            if (value) onRead?.invoke()
        }

    /** Told when the notice shown is read, so that it stays read when bound again. */
    var onRead: (() -> Unit)? = null

    /** Shows [notice] of [item]'s account (null: an account the page doesn't know); [items]: all of them. */
    fun bind(notice: GeneralNoticeStruct, item: NoticeItem?, items: Collection<NoticeItem>, read: Boolean) {
        isRead = read
        refresh(notice, item)
        val settings = itemView.findViewById<View>(R.id.notice_general_settings)
        settings.visibility = if (item?.isDisturbed == true) View.VISIBLE else View.GONE
        settings.setOnClickListener(DisturbSettingsClickListener(this, items))
    }

    fun refresh(notice: GeneralNoticeStruct, item: NoticeItem?) {
        itemView.findViewById<View>(R.id.tv_yellow_point).visibility = if (isRead) View.GONE else View.VISIBLE
        itemView.findViewById<TextView>(R.id.notice_general_sender).text = pickValidName(notice.senderName, item,
            itemView.context.getString(R.string.notification_general_sender))
        itemView.findViewById<TextView>(R.id.notice_general_title).text = notice.title
        itemView.findViewById<TextView>(R.id.notice_general_content).text = notice.content
        itemView.findViewById<View>(R.id.notice_general_more).setOnClickListener(MoreDialogClickListener(this, item, notice))
        itemView.setOnClickListener(if (item != null) MarkReadAndRefreshClickListener(this, notice, item)
            else MarkReadClickListener(this))
    }
}

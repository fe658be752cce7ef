/*
 * Click handler that hides the row's yellow-point view, sets the holder's read flag and then calls
 * refresh with the notice and item captured at construction.
 */
package com.ss.android.ugc.aweme.notification.general

import android.view.View
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralNoticeStruct
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItem

/**
 * Hides the yellow point, marks the holder as read and refreshes it.
 */
internal class MarkReadAndRefreshClickListener(
    private val holder: GeneralNotificationHolder,
    private val notice: GeneralNoticeStruct,
    private val item: NoticeItem
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.itemView.findViewById<View>(R.id.tv_yellow_point).visibility = View.GONE
        // Set before refresh is called, so refresh runs with isRead already true.
        holder.isRead = true
        holder.refresh(notice, item)
    }
}

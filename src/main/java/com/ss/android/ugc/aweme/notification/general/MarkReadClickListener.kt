package com.ss.android.ugc.aweme.notification.general

import android.view.View
import com.ss.android.ugc.aweme.R

/**
 * Hides the yellow point and marks the holder as read.
 */
internal class MarkReadClickListener(private val holder: GeneralNotificationHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.itemView.findViewById<View>(R.id.tv_yellow_point).visibility = View.GONE
        // Set after hiding the point; this listener does not refresh the holder, so the flag only
        // affects later binds.
        holder.isRead = true
    }
}

/*
 * Click handler that launches NoticeDisturbActivity from the holder's view context, passing the
 * item collection given at construction; the clicked view itself is ignored.
 */
package com.ss.android.ugc.aweme.notification.general

import android.view.View
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItem
import com.ss.android.ugc.aweme.notification.disturb.NoticeDisturbActivity

/**
 * Opens the notice disturb settings for the given items.
 */
internal class DisturbSettingsClickListener(
    private val holder: GeneralNotificationHolder,
    private val items: Collection<NoticeItem>
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        NoticeDisturbActivity.start(holder.itemView.context, items)
    }
}

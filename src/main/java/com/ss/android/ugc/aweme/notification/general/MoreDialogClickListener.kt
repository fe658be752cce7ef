/*
 * Click handler that opens NotificationMoreDialog with a name and the disturb item as arguments,
 * shown through the support fragment manager under the tag "more".
 */
package com.ss.android.ugc.aweme.notification.general

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralNoticeStruct
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItem
import com.ss.android.ugc.aweme.notification.general.more.NotificationMoreDialog

/**
 * Used for showing notification's more dialog.
 */
internal class MoreDialogClickListener(
    private val holder: GeneralNotificationHolder,
    private val item: NoticeItem?,
    private val notice: GeneralNoticeStruct
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = NotificationMoreDialog()
        val args = Bundle()
        args.putString(
            "name",
            if (item != null) {
                // A null item name falls back to the notice's sender name.
                item.name ?: notice.senderName
            } else {
                notice.senderName
            }
        )
        // A null item stores null; a non-null item that is not Parcelable throws
        // ClassCastException.
        args.putParcelable("disturb", item as Parcelable?)
        dialog.arguments = args
        // Requires the holder's context to be an AppCompatActivity, otherwise the cast throws.
        dialog.show((holder.itemView.context as AppCompatActivity).supportFragmentManager, "more")
    }
}

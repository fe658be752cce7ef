/*
 * Fills the dialog from its arguments: the sender's name, and a mute or unmute entry only when a
 * NoticeItem is passed. The entry's label follows item.isDisturbed, and its click listener
 * receives this dialog and the item.
 */
package com.ss.android.ugc.aweme.notification.general.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItem

/**
 * The more dialog of a system notice (args "name": its sender, "disturb": its account, if known): mute
 * the account's notices, or hear them again, and cancel.
 */
class NotificationMoreDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.notification_more_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the dialog has no arguments; a missing name just shows empty.
        val args = requireArguments()
        view.findViewById<TextView>(R.id.notice_more_name).text = args.getString("name")
        val item = args.getParcelable<NoticeItem>("disturb")
        val disturb = view.findViewById<TextView>(R.id.notice_more_disturb)
        // Without an account the entry is hidden. With one, isDisturbed true shows
        // notification_disturb_off and false shows notification_disturb_on.
        if (item == null) {
            disturb.visibility = View.GONE
        } else {
            disturb.setText(if (item.isDisturbed) R.string.notification_disturb_off else R.string.notification_disturb_on)
            disturb.setOnClickListener(DisturbClickListener(this, item))
        }
        view.findViewById<View>(R.id.notice_more_cancel).setOnClickListener(DismissClickListener(this))
    }
}

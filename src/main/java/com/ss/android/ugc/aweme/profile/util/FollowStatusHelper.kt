package com.ss.android.ugc.aweme.profile.util

import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.ui.widget.RemarkEditCallback
import com.ss.android.ugc.aweme.profile.ui.widget.RemarkEditDialog

/** The remark (note name) icon beside a followed user in a list, which asks for the remark name. */
object FollowStatusHelper {

    interface FollowStatusListener {
        fun onRemarkUpdate()

        fun onCancel()
    }

    /**
     * The icon shows for a followed user (status 1 or 2) without a remark name whose follow was
     * just clicked in this list; otherwise it is hidden.
     */
    fun bind(
        user: User,
        followStatus: Int,
        remarkView: View,
        enterFrom: String,
        followClicked: Boolean,
        listener: FollowStatusListener
    ) {
        val followed = followStatus == 1 || followStatus == 2
        remarkView.visibility = if (followed && followClicked && user.remarkName.isNullOrEmpty()) View.VISIBLE else View.GONE
        // A tap on the icon asks for the remark name; once saved, [listener] redraws the row.
        remarkView.setOnClickListener {
            RemarkEditDialog(it.context).apply {
                this.user = user
                callback = object : RemarkEditCallback {
                    override fun onRemarkComplete() = listener.onRemarkUpdate()
                }
            }.show()
        }
    }

    /** [bind] for a row whose remark icon may be missing ([remarkView] null: nothing to show). */
    fun updateRemarkIcon(user: User, followStatus: Int, nameView: View, remarkView: View?, enterFrom: String, followClicked: Boolean) {
        remarkView ?: return
        bind(user, followStatus, remarkView, enterFrom, followClicked, object : FollowStatusListener {
            override fun onRemarkUpdate() {
                (nameView as? TextView)?.text = if (user.remarkName.isNullOrEmpty()) user.nickname else user.remarkName
            }
            override fun onCancel() {}
        })
    }
}

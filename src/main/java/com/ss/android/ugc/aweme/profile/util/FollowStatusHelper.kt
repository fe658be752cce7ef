package com.ss.android.ugc.aweme.profile.util

import android.view.View
import com.ss.android.ugc.aweme.profile.model.User

/** The remark (note name) icon beside a followed user in a list. */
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
    }

    /** [bind] for a row whose remark icon may be missing ([remarkView] null: nothing to show). */
    fun updateRemarkIcon(user: User, followStatus: Int, nameView: View, remarkView: View?, enterFrom: String, followClicked: Boolean) {
        remarkView ?: return
        bind(user, followStatus, remarkView, enterFrom, followClicked, object : FollowStatusListener {
            override fun onRemarkUpdate() {}
            override fun onCancel() {}
        })
    }
}

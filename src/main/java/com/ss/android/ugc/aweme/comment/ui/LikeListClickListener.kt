/*
 * Opens a bottom sheet that lists the users who liked a video when the like list view is clicked,
 * passing the view's aweme, users, position and event type, and then reports the entry.
 */
package com.ss.android.ugc.aweme.comment.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.ugc.appcontext.AppContextHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.digg.LikeUsersBottomFragment
import com.ss.android.ugc.aweme.utils.GsonUtils

class LikeListClickListener(private val view: CommentListLikeListView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val redirect = redirect
        if (PatchProxy.proxy(
                arrayOf<Any?>(v),
                this,
                redirect,
                false,
                64594
            ).isSupported
        ) {
            return
        }
        // The click is recorded before any check, so it is counted even when no sheet opens.
        ClickAgent.onClick(v)
        val currentActivity = AppContextHolder.getCurrentActivity()
        // Without a current FragmentActivity there is no fragment manager to show the sheet, so
        // nothing is shown or reported.
        val activity = currentActivity as? FragmentActivity ?: return
        val likeUsersBottomFragment = LikeUsersBottomFragment.newInstance(
            this.view.aweme.aid,
            this.view.aweme.awemeType,
            GsonUtils.toJson(this.view.users),
            true,
            this.view.position,
            this.view.eventType,
            "video_like_list"
        )
        likeUsersBottomFragment.show(activity.getSupportFragmentManager(), "LikeUsersFragment")
        view.reportEnterVideoLikeList()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}

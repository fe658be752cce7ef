/*
 * Click handlers for the favourite and repost toasts shown from the feed share flow. Each listener
 * first offers the click to its own patch hook, then runs the helper-level work under
 * FeedShareHelper.patchRedirect, passing FeedShareHelper.instance as the patched receiver. The
 * favourite listener logs an event for the video tab and routes to the favourites page. The repost
 * listener opens the current user's profile when both ids exist, and logs its click in either
 * case.
 */
package com.ss.android.ugc.aweme.feed.share

import android.view.View
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.router.SmartRouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.familiar.experiment.ForwardTabExperiment
import com.ss.android.ugc.aweme.im.service.share.ShareItemClickListener
import com.ss.android.ugc.aweme.im.service.share.ShareTarget
import com.ss.android.ugc.aweme.profile.util.UserUtils
import com.ss.android.ugc.aweme.router.AppRouter

class FeedShareHelper {
    companion object {
        /**
         * Helper-level hook checked by both listeners; when a patch here reports it handles a
         * call, the listener's own routing and logging are skipped.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /** The one helper the toast listeners route through. */
        @JvmField
        val instance = FeedShareHelper()
    }

    class FavouriteToastClickListener(private val enterFrom: String, private val tabName: String) : ShareItemClickListener {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(shareTarget: ShareTarget?, view: View) {
            if (PatchProxy.proxy(arrayOf(shareTarget, view), this, patchRedirect, false, 103106).isSupported) {
                return
            }
            val helper = FeedShareHelper.instance
            val from = enterFrom
            val tab = tabName
            // If the shared helper hook takes over, nothing is logged or opened here.
            if (!PatchProxy.proxy(arrayOf<Any>(from, tab), helper, FeedShareHelper.patchRedirect, false, 103112).isSupported) {
                val enterMethod: String
                if (tab == "video") {
                    EventLogger.logEvent("click_favourite_video_toast", EventBuilder.newBuilder().appendParam("enter_from", from).params)
                    enterMethod = "favourite_toast"
                } else {
                    enterMethod = "click_favourite_hint"
                }
                AppRouter.getInstance().open("aweme://favorite?enter_from=" + from + "&enter_method" + '=' + enterMethod + "&tab_name=" + tab)
            }
        }
    }

    class RepostToastClickListener(private val enterFrom: String) : ShareItemClickListener {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(shareTarget: ShareTarget?, view: View) {
            if (PatchProxy.proxy(arrayOf(shareTarget, view), this, patchRedirect, false, 103105).isSupported) {
                return
            }
            val helper = FeedShareHelper.instance
            val from = enterFrom
            if (!PatchProxy.proxy(arrayOf<Any>(from), helper, FeedShareHelper.patchRedirect, false, 103118).isSupported) {
                // opens the current user's profile only when both uid and secUid are known
                if (UserUtils.getCurUser() != null) {
                    val user = UserUtils.getCurUser()
                    val uid = user.uid
                    // isEmpty becomes true for a null or zero-length value, so a blank uid skips
                    // both the secUid check and the route.
                    var isEmpty = false
                    if (uid == null || uid.length == 0) {
                        isEmpty = true
                    }
                    if (!isEmpty) {
                        val user2 = UserUtils.getCurUser()
                        val secUid = user2.secUid
                        if (secUid == null || secUid.length == 0) {
                            isEmpty = true
                        }
                        if (!isEmpty) {
                            // tab_type is sent as 11 while ForwardTabExperiment is enabled and as
                            // 1 otherwise.
                            var tabType = 1
                            if (ForwardTabExperiment.isEnable) {
                                tabType = 11
                            }
                            // The route uses the application context, and enter_from is the fixed
                            // value share_toast rather than the listener's enterFrom.
                            SmartRouter.buildRoute(
                                AppContextManager.getApplicationContext(),
                                "aweme://user/profile/"
                            ).withParam("uid", UserUtils.getCurUser().uid)
                                .withParam("sec_user_id", UserUtils.getCurUser().secUid)
                                .withParam("enter_from", "share_toast")
                                .withParam("tab_type", tabType)
                                .open()
                        }
                    }
                }
                // Logged after the profile check whatever its outcome, so a user without ids still
                // records the click.
                EventLogger.logEvent("click_repost_toast", EventBuilder.newBuilder().appendParam("enter_from", from).params)
            }
        }
    }
}

/*
 * Sends a follow or unfollow for one user when a row's follow button is tapped. A caller gets an
 * instance from with(activity), sets the row's fields with the chained setters, then calls follow.
 * The request runs on an IO thread and its answer comes back on the main thread. There the user's
 * status and the button are updated before the callback hears the Result. Of the fields set,
 * follow reads only activity, user and anchorView.
 */
package com.ss.android.ugc.aweme.im.service.model

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler
import com.ss.android.ugc.aweme.following.ui.view.FollowUserBtn
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.userservice.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A tap on a list row's follow button: follows the user (or unfollows a followed one), shows the new
 * status on the button and tells the caller how it went.
 */
class FollowFeedUserClickHelper private constructor(private val activity: Activity?) {
    /** [canceled]: nothing was sent (no user or screen); [success]: the server took it. */
    class Result(@JvmField val canceled: Boolean, @JvmField val success: Boolean)

    private var pageOwner: Any? = null
    private var enterFrom: String = ""
    private var anchorView: View? = null
    private var followTextView: TextView? = null
    private var user: User? = null
    private var position: Int = 0

    fun pageOwner(owner: Any?) = apply { pageOwner = owner }

    fun enterFrom(enterFrom: String) = apply { this.enterFrom = enterFrom }

    fun anchorView(view: View?) = apply { anchorView = view }

    fun followTextView(view: TextView?) = apply { followTextView = view }

    fun user(user: User?) = apply { this.user = user }

    fun position(position: Int) = apply { this.position = position }

    fun follow(callback: (Result) -> Unit) {
        val user = user
        // With no screen or no user, nothing is sent and the callback hears canceled (and not
        // success) at once.
        if (activity == null || user == null) {
            callback(Result(true, false))
            return
        }
        // A followStatus of 0 sends type 1 and any other status sends type 0; for example, a
        // status of 2 gives type 0.
        val type = if (user.followStatus == 0) 1 else 0
        UserService.getInstance(false).followUserAsync(user.uid, user.secUid, type, 0, 0, null, -1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status ->
                    user.followStatus = status.followStatus
                    (anchorView as? FollowUserBtn)?.setFollowStatus(status.followStatus, user.followerStatus)
                    // The user object now holds the server's status, so a second tap on the same
                    // row sends the opposite type. The button is updated only when anchorView is a
                    // FollowUserBtn.
                    callback(Result(false, true))
                }, {
                    // On failure the activity shows the error through ApiErrorHandler. The user's
                    // status is left as it was, and the callback hears neither canceled nor
                    // success.
                    ApiErrorHandler.handleException(activity, it)
                    callback(Result(false, false))
                })
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity?) = FollowFeedUserClickHelper(activity)
    }
}

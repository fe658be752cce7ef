/*
 * Sets the width of a follow button that shares a row with a dislike control, either at once when
 * a user is bound or through a 150 ms linear width animation when the dislike control is shown or
 * hidden. The show and hide entry points pass fixed dp widths to the animate functions. Each
 * animate function first flips the dislike control's visibility, rebinds follow status, then
 * starts a ValueAnimator whose update listener writes each int width into the button's layout
 * params. A dislike click reports the user to the recommend service, posts a UserInfoHolder event,
 * shows a toast and then runs the caller's delete callback.
 */
package com.ss.android.ugc.aweme.recommend

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.events.UserInfoHolder
import com.ss.android.ugc.aweme.following.ui.view.FollowUserBtn
import com.ss.android.ugc.aweme.friends.ui.FansFollowUserBtn
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.recommend.users.RecommendUsersServiceWrapper
import com.ss.android.ugc.aweme.utils.AwemeUtils
import com.ss.android.ugc.aweme.utils.EventBusUtils

internal object RecommendButtonAnimator {
    /**
     * Compares the width returned by UIUtils.getScreenWidth against 480, so a width of exactly 480
     * counts as narrow.
     */
    fun isNarrowScreen(context: Context): Boolean {
        val screenWidth = UIUtils.getScreenWidth(context)
        return screenWidth <= 480
    }

    fun showFollowUserBtn(context: Context, followUserBtn: FollowUserBtn, dislikeBtn: ImageView, followStatus: Int, followerStatus: Int) {
        // With these defaults the button shrinks from 104dp to 68dp over 150 ms to make room for
        // the dislike image.
        animateShowFollowUserBtn(context, followUserBtn, dislikeBtn, followStatus, followerStatus, 68f, 104f, 150L)
    }

    fun animateShowFollowUserBtn(
        context: Context,
        followUserBtn: FollowUserBtn,
        dislikeBtn: ImageView,
        followStatus: Int,
        followerStatus: Int,
        startWidthDP: Float,
        endWidthDP: Float,
        duration: Long) {

        // Visibility is the only re-entry guard: a second call while the dislike control is
        // already visible does nothing, not even rebinding follow status. Visibility changes at
        // once, before the width animation runs.
        if (dislikeBtn.visibility == View.VISIBLE) return
        dislikeBtn.visibility = View.VISIBLE
        followUserBtn.bindFollowStatus(followStatus, followerStatus)
        // Runs from endWidthDP down to startWidthDP, the reverse of the hide path, so the defaults
        // give 104dp to 68dp.
        val showDislikeAnimator = ValueAnimator.ofInt(
            UIUtils.dip2Px(context, endWidthDP).toInt(),
            UIUtils.dip2Px(context, startWidthDP).toInt()
        )
        showDislikeAnimator.interpolator = LinearInterpolator()
        showDislikeAnimator.duration = duration
        // A fresh listener per call; each frame overwrites the button width, so two overlapping
        // animators would fight over it.
        showDislikeAnimator.addUpdateListener(FollowShowWidthListener(followUserBtn))
        showDislikeAnimator.start()
    }

    fun hideFollowUserBtn(context: Context, followUserBtn: FollowUserBtn, dislikeBtn: ImageView, followStatus: Int, followerStatus: Int) {
        animateHideFollowUserBtn(context, followUserBtn, dislikeBtn, followStatus, followerStatus, 68f, 104f, 150L)
    }

    fun animateHideFollowUserBtn(
        context: Context,
        followUserBtn: FollowUserBtn,
        dislikeBtn: ImageView,
        followStatus: Int,
        followerStatus: Int,
        startWidthDP: Float,
        endWidthDP: Float,
        duration: Long
    ) {
        // Same guard as the show path: once GONE, repeated hide calls are ignored.
        if (dislikeBtn.visibility == View.GONE) return
        dislikeBtn.visibility = View.GONE
        followUserBtn.bindFollowStatus(followStatus, followerStatus)
        // Runs from startWidthDP up to endWidthDP, so the defaults widen the button from 68dp to
        // 104dp into the freed space.
        val hideDislikeAnimator = ValueAnimator.ofInt(
            UIUtils.dip2Px(context, startWidthDP).toInt(),
            UIUtils.dip2Px(context, endWidthDP).toInt()
        )
        hideDislikeAnimator.interpolator = LinearInterpolator()
        hideDislikeAnimator.duration = duration
        hideDislikeAnimator.addUpdateListener(FollowHideWidthListener(followUserBtn))
        hideDislikeAnimator.start()
    }

    /**
     * Non-animated binding for a row being displayed: the width is set directly to the same end
     * states that the animated pair reaches (104dp hidden, 68dp shown), so a rebound row matches
     * an animated one.
     */
    fun bindFansUserWithImageDislike(context: Context, followUserBtn: FansFollowUserBtn, dislikeBtn: ImageView, item: User, deleteCallback: () -> Unit) {
        followUserBtn.updateFollowStatus(item.followStatus, item.followerStatus)
        val boldTypeFace = Typeface.defaultFromStyle(Typeface.BOLD)
        followUserBtn.setTypeface(boldTypeFace)
        dislikeBtn.setOnClickListener(DislikeClickListener(item, context, deleteCallback))

        var followBtnWidthDP: Float
        // AwemeUtils.shouldHideDislike decides the visibility and therefore the width; later show
        // or hide calls compare against the visibility set here.
        if (AwemeUtils.shouldHideDislike(item)) {
            dislikeBtn.visibility = View.GONE
            followBtnWidthDP = 104f
        } else {
            dislikeBtn.visibility = View.VISIBLE
            followBtnWidthDP = 68f
        }
        // dip2Px returns a float that is truncated; for example, at a density of 3, 68dp gives
        // 204px.
        val followBtnWidthPX = UIUtils.dip2Px(context, followBtnWidthDP).toInt()
        val followBtnLayoutParams = followUserBtn.buttonLayoutParams
        followBtnLayoutParams.width = followBtnWidthPX
        // The params are written back through the setter instead of only being mutated in place.
        followUserBtn.buttonLayoutParams = followBtnLayoutParams
    }

    fun hideFansFollowUserBtn(context: Context, followUserBtn: FansFollowUserBtn, dislikeBtn: DmtTextView, followStatus: Int, followerStatus: Int) {
        // The text-dislike variant uses 142dp as its wide width, wider than the 104dp of the image
        // variant.
        animateHideFansFollowUserBtn(context, followUserBtn, dislikeBtn, followStatus, followerStatus, 68f, 142f, 150L)
    }

    fun animateHideFansFollowUserBtn(
        context: Context,
        followUserBtn: FansFollowUserBtn,
        dislikeBtn: DmtTextView,
        followStatus: Int,
        followerStatus: Int,
        startWidthDP: Float,
        endWidthDP: Float,
        duration: Long
    ) {
        // Skipped entirely if already GONE, including the follow-status update.
        if (dislikeBtn.visibility == View.GONE) return
        dislikeBtn.visibility = View.GONE
        followUserBtn.updateFollowStatus(followStatus, followerStatus)
        val hideDislikeAnimator = ValueAnimator.ofInt(
            UIUtils.dip2Px(context, startWidthDP).toInt(),
            UIUtils.dip2Px(context, endWidthDP).toInt()
        )
        hideDislikeAnimator.interpolator = LinearInterpolator()
        hideDislikeAnimator.duration = duration
        hideDislikeAnimator.addUpdateListener(FansHideWidthListener(followUserBtn))
        hideDislikeAnimator.start()
    }

    fun bindFansUserWithTextDislike(context: Context, followUserBtn: FansFollowUserBtn, dislikeBtn: DmtTextView, item: User, deleteCallback: () -> Unit) {
        followUserBtn.updateFollowStatus(item.followStatus, item.followerStatus)
        val boldTypeFace = Typeface.defaultFromStyle(Typeface.BOLD)
        followUserBtn.setTypeface(boldTypeFace)
        // A gender value of 2 selects the _him string; every other value, including 0 or unset,
        // selects the _her string.
        if (item.gender == 2) {
            dislikeBtn.text = context.resources.getString(R.string.recommend_userlist_disintereste_him)
        } else {
            dislikeBtn.text = context.resources.getString(R.string.recommend_userlist_disintereste_her)
        }
        dislikeBtn.setOnClickListener(FansDislikeClickListener(item, context, deleteCallback))

        var followBtnWidthDP: Float
        if (AwemeUtils.shouldHideDislike(item)) {
            dislikeBtn.visibility = View.GONE
            // 142dp when the dislike text is hidden, matching the end width of
            // animateHideFansFollowUserBtn.
            followBtnWidthDP = 142f
        } else {
            dislikeBtn.visibility = View.VISIBLE
            followBtnWidthDP = 68f
        }
        val followBtnWidthPX = UIUtils.dip2Px(context, followBtnWidthDP).toInt()
        val followBtnLayoutParams = followUserBtn.buttonLayoutParams
        followBtnLayoutParams.width = followBtnWidthPX
        followUserBtn.buttonLayoutParams = followBtnLayoutParams
    }

    fun showFansFollowUserBtn(context: Context, followUserBtn: FansFollowUserBtn, dislikeBtn: DmtTextView, followStatus: Int, followerStatus: Int) {
        // The defaults shrink the button from 142dp to 68dp as the dislike text appears.
        animateShowFansFollowUserBtn(context, followUserBtn, dislikeBtn, followStatus, followerStatus, 68f, 142f, 150L)
    }

    fun animateShowFansFollowUserBtn(
        context: Context,
        followUserBtn: FansFollowUserBtn,
        dislikeBtn: DmtTextView,
        followStatus: Int,
        followerStatus: Int,
        startWidthDP: Float,
        endWidthDP: Float,
        duration: Long) {
        // Visibility is both the state and the guard, so calling this twice while visible starts
        // no second animation.
        if (dislikeBtn.visibility == View.VISIBLE) return
        dislikeBtn.visibility = View.VISIBLE
        followUserBtn.updateFollowStatus(followStatus, followerStatus)
        // Runs from endWidthDP to startWidthDP, so the width falls from the wide value to the
        // narrow one.
        val showDislikeAnimator = ValueAnimator.ofInt(
            UIUtils.dip2Px(context, endWidthDP).toInt(),
            UIUtils.dip2Px(context, startWidthDP).toInt()
        )
        showDislikeAnimator.interpolator = LinearInterpolator()
        showDislikeAnimator.duration = duration
        showDislikeAnimator.addUpdateListener(FansShowWidthListener(followUserBtn))
        showDislikeAnimator.start()
    }

    /**
     * The Int cast holds because every animator given this listener is built with
     * ValueAnimator.ofInt; the !! throws if a null animation is passed.
     */
    private class FansHideWidthListener(private val followUserBtn: FansFollowUserBtn) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator?) {
            // Each frame reads the current params and replaces only the width, leaving other
            // layout fields as they are.
            val width = animation!!.animatedValue as Int
            val newLayoutParams = followUserBtn.buttonLayoutParams
            newLayoutParams.width = width
            followUserBtn.buttonLayoutParams = newLayoutParams
        }
    }

    private class FansShowWidthListener(private val followUserBtn: FansFollowUserBtn) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator?) {
            val width = animation!!.animatedValue as Int
            val newLayoutParams = followUserBtn.buttonLayoutParams
            newLayoutParams.width = width
            followUserBtn.buttonLayoutParams = newLayoutParams
        }
    }

    private class FollowHideWidthListener(private val followUserBtn: FollowUserBtn) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator?) {
            val width = animation!!.animatedValue as Int
            val newLayoutParams = followUserBtn.buttonLayoutParams
            newLayoutParams.width = width
            followUserBtn.buttonLayoutParams = newLayoutParams
        }
    }

    private class FollowShowWidthListener(private val followUserBtn: FollowUserBtn) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator?) {
            val width = animation!!.animatedValue as Int
            val newLayoutParams = followUserBtn.buttonLayoutParams
            newLayoutParams.width = width
            followUserBtn.buttonLayoutParams = newLayoutParams
        }
    }

    /**
     * Order matters: the service call, the event and the toast all use the item before
     * deleteCallback runs, which is last.
     */
    private class FansDislikeClickListener(private val item: User, private val context: Context, private val deleteCallback: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickAgent.onClick(v)
            val recommendUsersService = RecommendUsersServiceWrapper
            recommendUsersService.dislikeRecommendUser(item.uid, item.secUid)
            // Posts the disliked user as a UserInfoHolder so that subscribers elsewhere can react
            // to the removal.
            EventBusUtils.post(UserInfoHolder(item))
            ToastBuilder.makeText(context, R.string.recommend_userlist_disintereste_toast).show()
            deleteCallback()
        }
    }

    /**
     * Its body matches FansDislikeClickListener; it is attached to the image dislike control in
     * bindFansUserWithImageDislike.
     */
    private class DislikeClickListener(private val item: User, private val context: Context, private val deleteCallback: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickAgent.onClick(v)
            val recommendUsersService = RecommendUsersServiceWrapper
            recommendUsersService.dislikeRecommendUser(item.uid, item.secUid)
            // The event is posted after the service call and before the toast and the callback.
            EventBusUtils.post(UserInfoHolder(item))
            ToastBuilder.makeText(context, R.string.recommend_userlist_disintereste_toast).show()
            deleteCallback()
        }
    }
}

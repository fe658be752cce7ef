/*
 * Shows a list of users in rows, each bound by a LikeUserItemViewHolder that fills in the avatar,
 * follow button, name, description and remark-edit icon. Tapping a row logs an event and opens
 * that user's profile. Tapping the follow button sends a follow or unfollow request through a
 * per-holder UserViewModel and logs a matching event. All holders share the adapter's
 * followClickMap, keyed by user uid. Whether a uid has an entry decides whether the remark icon is
 * bound and whether a followed user's recommend reason is shown.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.base.ui.AvatarImageWithVerify
import com.ss.android.ugc.aweme.router.AppRouter
import com.ss.android.ugc.aweme.router.RouteBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.following.ui.view.FollowUserBtn
import com.ss.android.ugc.aweme.notification.arch.JediBaseSingleTypeAdapter
import com.ss.android.ugc.aweme.notification.arch.JediBaseViewHolder
import com.ss.android.ugc.aweme.notification.settings.remark.RemarkStyleConfig
import com.ss.android.ugc.aweme.notification.likeuserlist.repository.UserDiffer
import com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel.FollowerRelationViewModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.presenter.ActionEventParams
import com.ss.android.ugc.aweme.profile.util.FollowStatusHelper
import com.ss.android.ugc.aweme.user.repository.UserViewModel
import com.ss.android.ugc.aweme.utils.UserVerify
import com.ss.android.ugc.aweme.views.AutoRTLImageView

class LikeUserListAdapter(val lifecycleOwner: LifecycleOwner, val mActivity: Activity) :
    JediBaseSingleTypeAdapter<User>(lifecycleOwner, UserDiffer()) {

    /**
     * One map per adapter, passed to every holder. bindNameAndReason only checks whether a uid has
     * an entry. bindRemakEdit passes the stored value to FollowStatusHelper and then resets it to
     * false.
     */
    private val followClickMap
            = mutableMapOf<String, Boolean>()

    /**
     * Every holder gets the same followClickMap, so an entry for a uid applies to whichever holder
     * later binds that user.
     */
    override fun onCreateViewHolder(parent: ViewGroup): JediViewHolder<out JediStore, User> {
        val view = LayoutInflater.from(parent.context)
            .inflate(2131689834, parent, false)
        return LikeUserItemViewHolder(view, lifecycleOwner, mActivity, followClickMap)
    }

    class LikeUserItemViewHolder(
        view: View,
        val lifecycleOwner: LifecycleOwner,
        val mActivity: Activity,
        val mFollowClickMap: MutableMap<String, Boolean>
    ) :
        JediBaseViewHolder<LikeUserItemViewHolder, User>(view) {

        private val avatarView = view.findViewById<AvatarImageWithVerify>(R.id.avatar)
        private val followButton = view.findViewById<FollowUserBtn>(R.id.follow)
        private val nameView = view.findViewById<DmtTextView>(R.id.name)
        private val descriptionView = view.findViewById<DmtTextView>(R.id.description)

        /**
         * 备注编辑图标
         */
        private val remarkEditView = view.findViewById<AutoRTLImageView>(R.id.edit_remark)

        init {
            // Reads item when the click happens, so the profile opened is for the user currently
            // bound, not the one bound at construction.
            itemView.setOnClickListener {
                EventLogger.log(
                    "enter_personal_detail",
                    EventBuilder.create()
                        .put("enter_from", "like_list")
                        .put("enter_method", "click_head")
                        .put("to_user_id", item.uid)
                        .params)
                AppRouter.get().open(mActivity, RouteBuilder.of("aweme://user/profile/" + item.uid)
                    .withParam("sec_user_id", item.secUid)
                    .build())
            }
            followButton.setOnClickListener {
                // Same toggle as FollowActionHandler.onConfirm: status 0 gives a follow (1), and
                // any other status gives an unfollow (0).
                val actionType =
                    if (item.followStatus == 0) {
                        1
                    } else {
                        0
                    }
                userViewModel.follow(
                    ActionEventParams.Builder()
                        .withText(item.uid)
                        .withDesc(item.secUid)
                        .withActionType(actionType)
                        .build()
                )
                // Action 1 logs "follow" and action 0 logs "follow_cancel".
                val eventName = if (actionType == 1) "follow" else "follow_cancel"
                EventLogger.log(
                    eventName,
                    EventBuilder.create()
                        .put("enter_from", "like_list")
                        .put("to_user_id", item.uid)
                        .params)
            }
        }

        fun bindUser(user: User) {
            val userVerify = UserVerify(
                user.avatarThumb,
                user.customVerify,
                user.enterpriseVerifyReason,
                user.verificationType,
                user.weiboVerify
            )
            avatarView.setUserData(userVerify)
            // followerStatus 1 is passed as 1, and every other value is passed as 0.
            followButton.setFollowStatus(user.followStatus, if (user.followerStatus == 1) 1 else 0)
            bindNameAndReason(user, user.followStatus)
            bindRemakEdit(user, user.followStatus)
        }

        /**
         * Acts only when showRemarkIconStyle is 2 or 3. For other styles the icon's visibility is
         * left as it was.
         */
        private fun bindRemakEdit(user: User, followStatus: Int) {
            if (RemarkStyleConfig.showRemarkIconStyle == 2
                || RemarkStyleConfig.showRemarkIconStyle == 3) {
                if (mFollowClickMap[user.uid] != null) {
                    FollowStatusHelper.bind(
                        user,
                        followStatus,
                        remarkEditView,
                        "fans",
                        mFollowClickMap[user.uid]!!,
                        object : FollowStatusHelper.FollowStatusListener {
                            override fun onRemarkUpdate() {
                                // Re-runs the name binding so a newly set remark name replaces the
                                // nickname.
                                bindNameAndReason(user, user.followStatus)
                            }

                            override fun onCancel() {
                            }
                        })
                    // Later binds of this uid pass false. The entry still counts as present in
                    // bindNameAndReason.
                    mFollowClickMap[user.uid] = false
                } else {
                    remarkEditView.visibility = View.GONE
                }
            }
        }

        fun bindNameAndReason(user: User, followStatus: Int) {
            // Resets visibility first because a recycled row may still be GONE from an earlier
            // bind.
            descriptionView.visibility = View.VISIBLE
            var showSingleRed = false // 是否展示单红点
            var showExtract = false
            // Example: remarkName "A" and nickname "B" show "A" as the name and the remark_at_user
            // string built with "B" as the description.
            if (!user.remarkName.isNullOrEmpty()) {
                showExtract = true
                nameView.text = user.remarkName
                descriptionView.text = itemView.context.resources.getString(R.string.remark_at_user, user.nickname)
            } else {
                nameView.text = user.nickname
                showSingleRed = true
            }

            val isReasonEmpty = user.recommendReason.isNullOrEmpty()
            // isFollowable is true for status 1 or 2. So status 0 with a non-empty reason goes to
            // the else branch and shows the reason with the suggestion icon.
            if (followStatus.isFollowable() || isReasonEmpty) { // 没有推荐语或者已关注
                descriptionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                if (!isReasonEmpty && mFollowClickMap[user.uid] != null) { // 有推荐语并且点击过关注
                    // With a remark set, the description keeps the remark line with no icon, and
                    // the method still returns early.
                    if (!showExtract) { // 没有设置备注，显示推荐语
                        descriptionView.text = user.recommendReason
                        descriptionView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_suggestion, 0, 0, 0)
                        UIUtils.setViewVisibility(descriptionView, View.VISIBLE)
                    }
                    return
                }
                // Example: no remark name, status 1 and an empty reason clear the description and
                // hide it. With a remark name, the remark line stays visible.
                if (showSingleRed) {
                    descriptionView.text = ""
                    descriptionView.visibility = View.GONE
                }
            } else { // 有推荐语并且未关注
                descriptionView.text = user.recommendReason
                descriptionView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_suggestion, 0, 0, 0)
                UIUtils.setViewVisibility(descriptionView, View.VISIBLE)
            }
        }

        override fun bindViewModel() {
            super.bindViewModel()
            // Runs after super.bindViewModel(). Each emitted state is handed, together with this
            // holder, to a new LikeUserItemStateHandler.
            userViewModel.subscribe { state ->
                LikeUserItemStateHandler(this, state)
            }
        }

        fun followButton(): FollowUserBtn = followButton

        /** The liker list's followers, which a user removed as a follower leaves. */
        fun followerRelationViewModel(): FollowerRelationViewModel =
            ViewModelProviders.of(mActivity as FragmentActivity).get(FollowerRelationViewModel::class.java)

        /**
         * The getter runs on every access. The key string is the same for every instance of this
         * holder class. The initializer copies the state with user set to the currently bound
         * item.
         */
        val userViewModel: UserViewModel
            get() = viewModel(UserViewModel::class,
                keyGetter = {
                    "${this.javaClass.name}_${UserViewModel::class.java.name}"
                }) {
                this.copy(user = item)
            }

        companion object {
            /**
             * Only 1 and 2 map to true. Every other value, including 0, maps to false.
             */
            fun Int.isFollowable() = when (this) {
                1 -> true
                2 -> true
                else -> false
            }

            /** Whether a follow request's resulting status is a followed one (1 or 2). */
            fun convertFollowStatus(followStatus: Int) = followStatus.isFollowable()
        }
    }
}

package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.text.TextUtils
import android.view.View
import com.bytedance.common.utility.UIUtils
import com.bytedance.common.utility.collection.CollectionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.friends.adapter.RecommendAwemeAdapter
import com.ss.android.ugc.aweme.friends.experiment.FindFriendsAvatarSizeStyleExperiment
import com.ss.android.ugc.aweme.friends.service.FriendsService2
import com.ss.android.ugc.aweme.notice.api.ab.UnifyGlobalRecommendUserStyle
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.util.FollowStatusHelper
import com.ss.android.ugc.aweme.utils.UserVerify

/**
 * Binds one recommended user into a row, in order: name, avatar, follow state, remark icon, block
 * icon, video strip, description, relative avatars, tags, follow info.
 */
internal object UserBinder : (RecommendListItemViewHolder, User) -> Unit {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(holder: RecommendListItemViewHolder, user: User) {
        if (PatchProxy.proxy(arrayOf(holder, user), this, changeQuickRedirect, false, 112419)
                        .isSupported) return
        // Each PatchProxy check below can replace the step that follows it, so any bind step may
        // be skipped when a patch supports it.
        if (PatchProxy.proxy(arrayOf(user), holder, RecommendListItemViewHolder.changeQuickRedirect,
                        false, 112430).isSupported) return
        // The user is stored before anything else because later click and failure handlers read
        // holder.user.
        holder.user = user
        holder.prepareForBind()
        holder.bindUserName(user)
        holder.avatar.setUserData(UserVerify(user.avatarThumb, user.customVerify,
                user.enterpriseVerifyReason, user.verificationType, user.weiboVerify))
        // The big-head experiment forces a 56dp square avatar before bindAvatar, so the image
        // loads at the final size.
        if (FindFriendsAvatarSizeStyleExperiment.isBigHeadStyle()) {
            val layoutParams = holder.avatar.layoutParams
            layoutParams.height = UIUtils.dip2Px(holder.avatar.context, 56.0f).toInt()
            layoutParams.width = UIUtils.dip2Px(holder.avatar.context, 56.0f).toInt()
            holder.avatar.layoutParams = layoutParams
        }
        holder.avatar.bindAvatar()
        holder.bindFollowState(user.followStatus, user.followerStatus)
        val followStatus = user.followStatus
        if (!PatchProxy.proxy(arrayOf(user, followStatus), holder,
                        RecommendListItemViewHolder.changeQuickRedirect, false, 112442).isSupported) {
            // The remark icon only applies in styles 2 and 3; an unfollowed user hides it rather
            // than leaving a stale icon from a recycled row.
            if (FriendsService2.service.showRemarkIconStyle() == 2
                    || FriendsService2.service.showRemarkIconStyle() == 3) {
                if (user.followStatus != 0) {
                    FollowStatusHelper.updateRemarkIcon(user, followStatus, holder.txtUserName,
                            holder.remarkIcon, "find_friends", true)
                } else {
                    holder.remarkIcon?.visibility = View.GONE
                }
            }
        }
        holder.bindBlockIcon(user, user.followStatus)
        // Each bind builds a fresh adapter and subscribes it to the list state so the strip keeps
        // its scroll position; an empty or null item list hides the strip.
        if (!CollectionUtils.isEmpty(user.recommendAwemeItems)) {
            holder.recViewRecommendItem.visibility = View.VISIBLE
            val adapter = RecommendAwemeAdapter()
            adapter.setItemClickListener(RecommendListItemViewHolder.OpenAwemeDetailListener(holder))
            adapter.setData(user.recommendAwemeItems)
            holder.subscribe(holder.getRecommendViewModel(), AdapterPositionUpdater(holder, adapter))
            holder.recViewRecommendItem.adapter = adapter
        } else {
            holder.recViewRecommendItem.visibility = View.GONE
        }
        if (!PatchProxy.proxy(arrayOf(), holder, RecommendListItemViewHolder.changeQuickRedirect,
                        false, 112444).isSupported) {
            holder.subscribe(holder.getRecommendViewModel(), NewUserMaskUpdater(holder))
        }
        val txtDesc = holder.txtDesc
        if (!PatchProxy.proxy(arrayOf(user, txtDesc), holder, RecommendListItemViewHolder.changeQuickRedirect,
                        false, 112431).isSupported) {
            // Visibility and line count are reset on every bind because recycled rows may carry
            // GONE from a previous user.
            txtDesc.visibility = View.VISIBLE
            txtDesc.maxLines = 2
            if (!TextUtils.isEmpty(user.recommendReason)) {
                if (!UnifyGlobalRecommendUserStyle.isShowNickName("find_friends", false)) {
                    // 将共同关系类推荐理由统一改写为"N位共同好友"
                    val regex = Regex("[0-9]+(?=( )?\u4e2a\u5171\u540c\u8054\u7cfb\u4eba$|( )?\u4e2a\u5171\u540c\u597d\u53cb$|( )?\u4e2a\u5171\u540c\u5173\u6ce8$|( )?\u4e2a\u5171\u540c\u7c89\u4e1d$|( )?\u4eba\u5173\u6ce8\u4e86\u8be5\u7528\u6237$|( )?\u4eba\u548c\u8be5\u7528\u6237\u662f\u597d\u53cb$)")
                    // Only the last match is used, and the reason is overwritten on the user
                    // object itself, so the rewrite persists across rebinds.
                    val result = regex.findAll(user.recommendReason).lastOrNull()
                    if (result != null) {
                        user.recommendReason = result.value + "\u4f4d\u5171\u540c\u597d\u53cb"
                    }
                }
                txtDesc.text = user.recommendReason
            } else if (!TextUtils.isEmpty(user.signature)) {
                txtDesc.text = user.signature
            } else {
                txtDesc.visibility = View.GONE
            }
        }
        // Relative avatars are bound against txtDesc, so this must run after the description text
        // is set.
        if (UnifyGlobalRecommendUserStyle.isShowRelativeUserAvatar("find_friends", false)) {
            val descView = holder.txtDesc
            if (!PatchProxy.proxy(arrayOf(user, descView), holder, RecommendListItemViewHolder.changeQuickRedirect,
                            false, 112447).isSupported) {
                holder.avatars.visibility = View.VISIBLE
                holder.avatars.bindTextWithAvatars(user.relativeUserInfos, descView)
            }
        }
        if (UnifyGlobalRecommendUserStyle.isShowUserTag("find_friends", false)) {
            if (!PatchProxy.proxy(arrayOf(user), holder, RecommendListItemViewHolder.changeQuickRedirect,
                            false, 112437).isSupported) {
                holder.profileTagLayoutManager.bind(user)
            }
        }
        holder.bindFollowInfo(user, user.followStatus)
    }
}

/*
 * Fills list rows from a User: one invoke binds a recommended-friend row, the other a
 * search-result row. The recommendation path stores the user on the holder and prepares it. It
 * then binds the name, avatar, follow state, remark and block icons, the video strip, the new-user
 * mask, the description, and optional relative avatars and tags, with follow info last. Several
 * steps run only when the holder's patch redirect does not report support. Both paths can rewrite
 * fields on the passed User as well as views.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import com.bytedance.common.utility.UIUtils
import com.bytedance.common.utility.collection.CollectionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.utils.ActivityUtils
import com.ss.android.ugc.aweme.base.utils.RichTextUtils
import com.ss.android.ugc.aweme.friends.adapter.RecommendAwemeAdapter
import com.ss.android.ugc.aweme.friends.experiment.FindFriendsAvatarSizeStyleExperiment
import com.ss.android.ugc.aweme.friends.service.FriendsService2
import com.ss.android.ugc.aweme.i18n.CountFormatter
import com.ss.android.ugc.aweme.notice.api.ab.UnifyGlobalRecommendUserStyle
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.util.FollowStatusHelper
import com.ss.android.ugc.aweme.utils.AwemeUtils
import com.ss.android.ugc.aweme.utils.UserVerify

internal object UserBinder : (RecommendListItemViewHolder, User) -> Unit {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(holder: RecommendListItemViewHolder, user: User) {
        if (PatchProxy.proxy(arrayOf(holder, user), this, changeQuickRedirect, false, 112419)
                        .isSupported) return
        if (PatchProxy.proxy(arrayOf(user), holder, RecommendListItemViewHolder.changeQuickRedirect,
                        false, 112430).isSupported) return
        // The user must be stored first, since FollowClickHandler later reads holder.user and
        // returns early when it is null.
        holder.user = user
        holder.prepareForBind()
        holder.bindUserName(user)
        holder.avatar.setUserData(UserVerify(user.avatarThumb, user.customVerify,
                user.enterpriseVerifyReason, user.verificationType, user.weiboVerify))
        // In the big-head style the avatar becomes a 56dp square converted to pixels, set before
        // bindAvatar runs. Otherwise its layout params are left untouched.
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
            // Only remark-icon styles 2 and 3 touch the icon. A followed user (followStatus not 0)
            // gets it updated beside the name, while an unfollowed one has it hidden. Other styles
            // leave it as it was.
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
        // Each bind with videos creates a new adapter and adds a subscription that pushes the
        // stored position into that adapter. The click listener and data are set before the
        // adapter is attached. Rows without videos hide the strip.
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
            // The view is reset to visible with two lines first, so a view hidden by an earlier
            // bind of this holder shows again. After that, a non-empty recommendReason wins, then
            // signature, and otherwise the view is hidden.
            txtDesc.visibility = View.VISIBLE
            txtDesc.maxLines = 2
            if (!TextUtils.isEmpty(user.recommendReason)) {
                // The rewrite happens only when the unified style does not show nicknames for
                // find_friends. Otherwise the reason is shown as given.
                if (!UnifyGlobalRecommendUserStyle.isShowNickName("find_friends", false)) {
                    // 将共同关系类推荐理由统一改写为"N位共同好友"
                    val regex = Regex("[0-9]+(?=( )?\u4e2a\u5171\u540c\u8054\u7cfb\u4eba$|( )?\u4e2a\u5171\u540c\u597d\u53cb$|( )?\u4e2a\u5171\u540c\u5173\u6ce8$|( )?\u4e2a\u5171\u540c\u7c89\u4e1d$|( )?\u4eba\u5173\u6ce8\u4e86\u8be5\u7528\u6237$|( )?\u4eba\u548c\u8be5\u7528\u6237\u662f\u597d\u53cb$)")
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
        // Relative-user avatars are bound with the description view only when the style enables
        // them. Otherwise the avatars view is not touched here, so it keeps its earlier
        // visibility.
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

    /**
     * 绑定用户数据: binds one user search result into a search row.
     */
    operator fun invoke(holder: SearchUserListItemViewHolder, user: User) {
        if (PatchProxy.proxy(arrayOf(holder, user), this, changeQuickRedirect, false, 112489).isSupported) {
            return
        }
        if (PatchProxy.proxy(arrayOf(user), holder, SearchUserListItemViewHolder.changeQuickRedirect, false, 112499).isSupported) {
            return
        }
        holder.setupClick()
        val searchUser = holder.item
        // The name line prefers a non-empty remark name, highlighted at remarkPosition. Otherwise
        // it uses the nickname highlighted at position.
        holder.usernameText.text =
            if (!TextUtils.isEmpty(user.remarkName)) RichTextUtils.highlightPositions(
                holder.avatar.context,
                user.remarkName,
                searchUser.remarkPosition
            ) else RichTextUtils.highlightPositions(
                holder.avatar.context,
                user.nickname,
                searchUser.position
            )
        // uniqueId is used when non-empty, and shortId otherwise.
        val num = if (TextUtils.isEmpty(user.uniqueId)) user.shortId else user.uniqueId
        val text = holder.itemView.context.resources.getString(R.string.search_aweme_id_place_holder)
        // start is the case-sensitive index of the first "%1" in the template, or 0 when there is
        // none. It is passed with uniqidPosition to highlightPositionsAtOffset. Example: a
        // template with "%1" at index 3 gives start 3.
        var start = text.indexOf("%1", 0, false)
        if (start == -1) {
            start = 0
        }
        // The format uses the default locale.
        val formatted = String.format(text, num)
        val awemeId = RichTextUtils.highlightPositionsAtOffset(
            holder.avatar.context,
            formatted,
            searchUser.uniqidPosition,
            start
        )
        holder.awemeIdText.text = awemeId
        val fansText =
            holder.itemView.context.resources.getString(R.string.TamProfile_UI_followersplaceholdertext1)
        holder.fansCountText.text = String.format(fansText, CountFormatter.format(user.followerCount))
        val userVerify = UserVerify(
            user.avatarThumb,
            user.customVerify,
            user.enterpriseVerifyReason,
            user.verificationType,
            user.weiboVerify
        )
        holder.avatar.setUserData(userVerify)
        holder.descText.visibility = View.VISIBLE
        // When the remark name took the main line, the description shows the highlighted nickname
        // after a fixed prefix. Otherwise it shows the signature. With no signature, the line is
        // hidden when the holder is enabled and shows a tip string when it is not.
        if (!TextUtils.isEmpty(user.remarkName)) {
            val nickName = RichTextUtils.highlightPositions(
                holder.avatar.context,
                user.nickname,
                searchUser.position
            )
            val nickNameStr = SpannableString(ActivityUtils.getActivity(holder.itemView).getString(R.string.search_nick_name_place_holder))
            val text2 = SpannableStringBuilder().append(nickNameStr).append(nickName)
            holder.descText.text = text2
        } else {
            if (TextUtils.isEmpty(user.signature)) {
                if (holder.enabled) {
                    holder.descText.visibility = View.GONE
                } else {
                    holder.descText.setText(R.string.friends_recommendation_enabled_select_model_user_status_tip)
                }
            } else {
                holder.descText.text = user.signature
            }
        }
        // Hiding the button does not skip updateStatus, so its state is still set while it is
        // gone.
        if (AwemeUtils.shouldHideFollow()) {
            holder.followButton.visibility = View.GONE
        }
        holder.followButton.updateStatus(user.followStatus, user.followerStatus)
        // observeUser runs last, after every view has been filled from this user.
        holder.observeUser(user)
    }
}

package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.utils.ActivityUtils
import com.ss.android.ugc.aweme.base.utils.RichTextUtils
import com.ss.android.ugc.aweme.i18n.CountFormatter
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.utils.AwemeUtils
import com.ss.android.ugc.aweme.utils.UserVerify

/**
 * 绑定用户数据
 */
object UserBinder : ((SearchUserListItemViewHolder, User) -> Unit) {

    /**
     * Set when a patch is loaded; while null, every PatchProxy check below falls through to the
     * normal body.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(holder: SearchUserListItemViewHolder, user: User) {
        // If a patch takes over this call, nothing below runs, not even the holder-level check.
        if (PatchProxy.proxy(arrayOf(holder, user), this, changeQuickRedirect, false, 112489).isSupported) {
            return
        }
        // A second patch hook, keyed on the holder's own redirect, can still take over the whole
        // bind after the first one declines.
        if (PatchProxy.proxy(arrayOf(user), holder, SearchUserListItemViewHolder.changeQuickRedirect, false, 112499).isSupported) {
            return
        }
        holder.setupClick()
        val searchUser = holder.item
        // A non-empty remark name wins the title and uses the remark's highlight positions.
        // Otherwise the nickname is shown with its own positions.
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
        // An empty unique id falls back to the short id.
        val num = if (TextUtils.isEmpty(user.uniqueId)) user.shortId else user.uniqueId
        val text = holder.itemView.context.resources.getString(R.string.search_aweme_id_place_holder)
        // Highlight positions are relative to the id, so they are shifted by where "%1" sits in
        // the template. With no placeholder the shift is 0. Example: "ID: %1$s" gives 4.
        var start = text.indexOf("%1", 0, false)
        if (start == -1) {
            start = 0
        }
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
        // The follower count is formatted before it goes into the localized template.
        holder.fansCountText.text = String.format(fansText, CountFormatter.format(user.followerCount))
        val userVerify = UserVerify(
            user.avatarThumb,
            user.customVerify,
            user.enterpriseVerifyReason,
            user.verificationType,
            user.weiboVerify
        )
        holder.avatar.setUserData(userVerify)
        // Reset to visible on every bind, because a reused holder may still be GONE from an
        // earlier user.
        holder.descText.visibility = View.VISIBLE
        // When the remark is the title, the nickname moves here, after a localized label, with its
        // highlight kept.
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
                // With no signature, an enabled holder hides the line. A disabled one shows a
                // status tip instead.
                if (holder.enabled) {
                    holder.descText.visibility = View.GONE
                } else {
                    holder.descText.setText(R.string.friends_recommendation_enabled_select_model_user_status_tip)
                }
            } else {
                holder.descText.text = user.signature
            }
        }
        // Only ever hidden here, never shown again, so a reused holder keeps GONE once it is set.
        if (AwemeUtils.shouldHideFollow()) {
            holder.followButton.visibility = View.GONE
        }
        holder.followButton.updateStatus(user.followStatus, user.followerStatus)
        // Subscribed last, after the views hold this user's data.
        holder.observeUser(user)
    }
}

package com.ss.android.ugc.aweme.notice.api.ab

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** The follow button style of the recommended-user cards: the old one unless the experiment says new. */
@ABKey("unify_global_recommend_user_style")
object UnifyGlobalRecommendUserStyle {
    @Group(isDefault = true)
    const val OLD_STYLE = false

    @Group
    const val NEW_STYLE = true

    @JvmStatic
    fun isShowFollowBtnNewStyle(): Boolean = ABTestManager.getInstance().getBooleanValue(
        UnifyGlobalRecommendUserStyle::class.java, true, "unify_global_recommend_user_style", 31744, OLD_STYLE)

    /** In the new style, a recommended user's row on [enterFrom] names the user by the nickname rather than rewriting the reason. */
    @JvmStatic
    fun isShowNickName(enterFrom: String, default: Boolean): Boolean = isShowFollowBtnNewStyle() || default

    /** In the new style, the row shows the avatars of the users the account and the recommended user share. */
    @JvmStatic
    fun isShowRelativeUserAvatar(enterFrom: String, default: Boolean): Boolean = isShowFollowBtnNewStyle() || default

    /** In the new style, the row shows the user's profile tags. */
    @JvmStatic
    fun isShowUserTag(enterFrom: String, default: Boolean): Boolean = isShowFollowBtnNewStyle() || default
}

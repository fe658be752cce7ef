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
}

/*
 * Recommended-user item that reuses RecommendFriendItemView with null attrs, style 0 and fixed
 * flags, and picks one of two layout resources depending on
 * UnifyGlobalRecommendUserStyle.isShowFollowBtnNewStyle().
 */
package com.ss.android.ugc.aweme.notification.view

import android.content.Context
import com.ss.android.ugc.aweme.notice.api.ab.UnifyGlobalRecommendUserStyle
import com.ss.android.ugc.aweme.friends.ui.RecommendFriendItemView
import java.util.HashMap

class FollowRecommendItemView(
    context: Context,
    followClickMap: HashMap<String, Boolean>,
    forNotice: Boolean
) : RecommendFriendItemView(context, null, 0, followClickMap, true, false) {

    override fun getLayoutId(): Int {
        return if (UnifyGlobalRecommendUserStyle.isShowFollowBtnNewStyle()) {
            2131689831
        } else {
            2131689830
        }
    }
}

/*
 * A recommended-user item view built on RecommendFriendItemView with no attributes, style 0 and
 * true as the last flag. It only changes the layout id it reports.
 */
package com.ss.android.ugc.aweme.im

import android.content.Context
import com.ss.android.ugc.aweme.friends.ui.RecommendFriendItemView
import com.ss.android.ugc.aweme.notice.api.ab.UnifyGlobalRecommendUserStyle
import java.util.HashMap

class RecommendFollowUserView(
    context: Context,
    followClickMap: HashMap<String, Boolean>,
    flag: Boolean
) : RecommendFriendItemView(context, null, 0, followClickMap, true) {

    override fun getLayoutId(): Int {
        // layout resource ids for the new and the old follow button style
        return if (UnifyGlobalRecommendUserStyle.isShowFollowBtnNewStyle()) {
            2131691217
        } else {
            2131691216
        }
    }
}

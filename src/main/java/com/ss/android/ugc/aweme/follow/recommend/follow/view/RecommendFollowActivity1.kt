/*
 * Declares only the static changeQuickRedirect field and no other members.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.view

import com.meituan.robust.ChangeQuickRedirect

class RecommendFollowActivity1 {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

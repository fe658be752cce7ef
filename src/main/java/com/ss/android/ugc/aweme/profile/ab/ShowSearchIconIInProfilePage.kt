/*
 * Reads the profile_show_search_entrance experiment as an integer and reports whether the profile
 * page shows its search entrance, with NOT_SHOW as the default group.
 */
package com.ss.android.ugc.aweme.profile.ab

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 个人页搜索入口
 */
@ABKey(value = "profile_show_search_entrance")
object ShowSearchIconIInProfilePage {
    @Group(isDefault = true)
    const val NOT_SHOW = 0 //不展示
    @Group
    const val SHOW = 1 //展示

    fun isShow(): Boolean {
        // Only a value equal to SHOW returns true, so the NOT_SHOW fallback and any other value
        // hide the entrance.
        return ABTestManager.getInstance()
            .getIntValue(ShowSearchIconIInProfilePage::class.java, true, "profile_show_search_entrance", 31744, NOT_SHOW) == SHOW
    }

}

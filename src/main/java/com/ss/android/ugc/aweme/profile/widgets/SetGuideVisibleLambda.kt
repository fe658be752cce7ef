/*
 * Reducer built with a fixed flag that it copies into showGuide. An instance made with true yields
 * showGuide = true, one made with false yields false, and the other fields stay as they were.
 */
package com.ss.android.ugc.aweme.profile.widgets

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.viewmodel.MyProfileGuideState

class SetGuideVisibleLambda internal constructor(
    private val showGuide: Boolean
) : (MyProfileGuideState) -> MyProfileGuideState {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(myProfileGuideState: MyProfileGuideState): MyProfileGuideState {
        // A patch that handles the call returns its own state instead.
        val result = PatchProxy.proxy(arrayOf<Any>(myProfileGuideState), this, changeQuickRedirect, false, 160893)
        if (result.isSupported) {
            return result.result as MyProfileGuideState
        }
        return myProfileGuideState.copy(showGuide = showGuide)
    }
}

/*
 * Reducer for MyProfileGuideState that turns showGuide off and keeps every other field as copy
 * leaves it. It holds no state, so one shared INSTANCE can serve all callers.
 */
package com.ss.android.ugc.aweme.profile.widgets

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.viewmodel.MyProfileGuideState

class ClearDetailsStateLambda internal constructor() : (MyProfileGuideState) -> MyProfileGuideState {

    companion object {
        @JvmField
        val INSTANCE = ClearDetailsStateLambda()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(myProfileGuideState: MyProfileGuideState): MyProfileGuideState {
        // If a patch handles the call, its returned state is used instead of the copy below.
        val result = PatchProxy.proxy(arrayOf<Any>(myProfileGuideState), this, changeQuickRedirect, false, 160892)
        if (result.isSupported) {
            return result.result as MyProfileGuideState
        }
        return myProfileGuideState.copy(showGuide = false)
    }
}

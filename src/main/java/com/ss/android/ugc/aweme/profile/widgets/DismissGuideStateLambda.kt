/*
 * Reducer that marks the guide dismissed and drops its content in one copy, so both changes land
 * in the same new MyProfileGuideState while showGuide and the other fields stay as they were.
 */
package com.ss.android.ugc.aweme.profile.widgets

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.viewmodel.MyProfileGuideState

class DismissGuideStateLambda internal constructor() : (MyProfileGuideState) -> MyProfileGuideState {

    companion object {
        @JvmField
        val INSTANCE = DismissGuideStateLambda()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(myProfileGuideState: MyProfileGuideState): MyProfileGuideState {
        // A patch that handles the call supplies the state directly, and the copy is skipped.
        val result = PatchProxy.proxy(arrayOf<Any>(myProfileGuideState), this, changeQuickRedirect, false, 160888)
        if (result.isSupported) {
            return result.result as MyProfileGuideState
        }
        return myProfileGuideState.copy(guideDismissed = true, guideContent = null)
    }
}

/*
 * A stateless function object that maps a MyProfileGuideState to state.identity(). It can be
 * passed wherever a (MyProfileGuideState) -> MyProfileGuideState is expected. When PatchProxy
 * reports the call as supported, its result is returned instead.
 */
package com.ss.android.ugc.aweme.profile.widgets

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.identity
import com.ss.android.ugc.aweme.profile.viewmodel.MyProfileGuideState

object IdentityStateFunction : (MyProfileGuideState) -> MyProfileGuideState {
    @JvmField
     var changeQuickRedirect: ChangeQuickRedirect? = null
    
    override operator fun invoke(state: MyProfileGuideState): MyProfileGuideState {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 160954)
        if (result.isSupported) {
            return result.result as MyProfileGuideState
        }
        return state.identity()
    }
}

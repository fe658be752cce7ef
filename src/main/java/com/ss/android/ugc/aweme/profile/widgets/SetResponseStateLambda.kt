/*
 * Reducer that stores the VcdGuideResponse given at construction and sets hasGuideData in the same
 * copy, so a state whose vcdGuideData comes from here always has that flag true.
 */
package com.ss.android.ugc.aweme.profile.widgets

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.viewmodel.MyProfileGuideState
import com.ss.android.ugc.vcd.VcdGuideResponse

class SetResponseStateLambda internal constructor(
    private val response: VcdGuideResponse
) : (MyProfileGuideState) -> MyProfileGuideState {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(myProfileGuideState: MyProfileGuideState): MyProfileGuideState {
        // When a patch handles the call, its state is returned and the response is not applied.
        val result = PatchProxy.proxy(arrayOf<Any>(myProfileGuideState), this, changeQuickRedirect, false, 160889)
        if (result.isSupported) {
            return result.result as MyProfileGuideState
        }
        return myProfileGuideState.copy(hasGuideData = true, vcdGuideData = response)
    }
}

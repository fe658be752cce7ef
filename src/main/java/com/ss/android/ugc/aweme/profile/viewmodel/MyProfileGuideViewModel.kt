package com.ss.android.ugc.aweme.profile.viewmodel

import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.profile.widgets.DismissGuideStateLambda
import com.ss.android.ugc.aweme.profile.widgets.SetGuideVisibleLambda
import com.ss.android.ugc.aweme.profile.widgets.SetResponseStateLambda
import com.ss.android.ugc.vcd.VcdGuideResponse

/** The guide bar of my profile page: shown, or dismissed by the user. */
class MyProfileGuideViewModel : JediViewModel<MyProfileGuideState>() {
    override fun defaultState() = MyProfileGuideState()

    fun setGuideVisible(show: Boolean) = setState(SetGuideVisibleLambda(show))

    fun dismissGuide() = setState(DismissGuideStateLambda.INSTANCE)

    /** The account-link guide the server sent for the page. */
    fun setVcdGuide(response: VcdGuideResponse) = setState(SetResponseStateLambda(response))
}

package com.ss.android.ugc.aweme.profile.viewmodel

import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.profile.widgets.DismissGuideStateLambda
import com.ss.android.ugc.aweme.profile.widgets.SetGuideVisibleLambda

/** The guide bar of my profile page: shown, or dismissed by the user. */
class MyProfileGuideViewModel : JediViewModel<MyProfileGuideState>() {
    override fun defaultState() = MyProfileGuideState()

    fun setGuideVisible(show: Boolean) = setState(SetGuideVisibleLambda(show))

    fun dismissGuide() = setState(DismissGuideStateLambda.INSTANCE)
}

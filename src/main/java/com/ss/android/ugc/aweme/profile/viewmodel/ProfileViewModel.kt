package com.ss.android.ugc.aweme.profile.viewmodel

import android.text.TextUtils
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.profile.model.User

/** My profile page's state: the page hands over each user it loads. */
class ProfileViewModel : JediViewModel<ProfileState>() {
    override fun defaultState() = ProfileState()

    fun setUser(user: User?) = setState {
        val type = if (user != null && TextUtils.isEmpty(user.signature)) 0 else 1
        copy(user = user, guideType = type, dataReady = user != null, isGuideTypeChanged = type != guideType)
    }
}

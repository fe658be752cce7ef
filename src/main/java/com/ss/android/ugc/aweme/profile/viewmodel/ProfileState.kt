package com.ss.android.ugc.aweme.profile.viewmodel

import com.bytedance.jedi.arch.JediState
import com.ss.android.ugc.aweme.profile.model.User

/**
 * My profile page's user, as last loaded, and the guide it calls for: guideType 0 is the guide to
 * fill in the profile (while it has no signature), 1 none; dataReady once a user came, and
 * isGuideTypeChanged when the last user changed the guide type.
 */
data class ProfileState(
    val user: User? = null,
    val guideType: Int = 1,
    val dataReady: Boolean? = null,
    val isGuideTypeChanged: Boolean? = null
) : JediState

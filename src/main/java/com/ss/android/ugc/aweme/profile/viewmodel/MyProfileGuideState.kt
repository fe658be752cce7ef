package com.ss.android.ugc.aweme.profile.viewmodel

import com.bytedance.jedi.arch.JediState
import com.ss.android.ugc.vcd.VcdGuideResponse

/**
 * The guide bar of my profile page: whether it shows, whether the user dismissed it and its
 * text, and the account-link guide that the server sent (hasGuideData once it came).
 */
data class MyProfileGuideState(
    val showGuide: Boolean = false,
    val guideDismissed: Boolean = false,
    val guideContent: String? = null,
    val hasGuideData: Boolean = false,
    val vcdGuideData: VcdGuideResponse? = null
) : JediState

package com.ss.android.ugc.aweme.following.ui.viewmodel

import com.bytedance.jedi.arch.JediState

/**
 * State of the relation list's search box; 2 while a search shows its own results.
 */
data class FollowRelationState(
    val searchState: Int = 0
) : JediState

package com.ss.android.ugc.aweme.profile.cover.viewmodel

/**
 * What the preview's operators (change cover, confirm) follow: they are hidden while [status] is 2
 * or [hideOperators] is set.
 */
data class CoverState(
    val status: Int = 0,
    val hideOperators: Boolean = false
)

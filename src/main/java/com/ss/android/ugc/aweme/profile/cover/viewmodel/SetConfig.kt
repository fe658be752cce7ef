/*
 * Reducer for the preview state: returns a copy with config set to the captured
 * ProfileCoverConfig.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

internal class SetConfig(private val config: ProfileCoverConfig) :
    Function1<ProfileCoverPreviewState, ProfileCoverPreviewState> {
    override fun invoke(p1: ProfileCoverPreviewState): ProfileCoverPreviewState = p1.copy(
        config = config
    )
}

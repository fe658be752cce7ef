/*
 * Reducer for the preview state: returns a copy with action set to the captured VideoAction.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

internal class SetAction(private val action: VideoAction) :
    Function1<ProfileCoverPreviewState, ProfileCoverPreviewState> {
    override fun invoke(p1: ProfileCoverPreviewState): ProfileCoverPreviewState = p1.copy(
        action = action
    )
}

/*
 * Reducer for the preview state: returns a copy with videoCover set to the captured Video, so
 * callers can apply it as a state-update function.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

import com.ss.android.ugc.aweme.feed.model.Video

internal class SetVideoCover(private val videoCover: Video) :
    Function1<ProfileCoverPreviewState, ProfileCoverPreviewState> {
    override fun invoke(p1: ProfileCoverPreviewState): ProfileCoverPreviewState = p1.copy(
        videoCover = videoCover
    )
}

/*
 * Reducer for the preview state: returns a copy with startDownload set to the captured flag, which
 * can be true or false.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

internal class SetStartDownload(private val startDownload: Boolean) :
    Function1<ProfileCoverPreviewState, ProfileCoverPreviewState> {
    override fun invoke(p1: ProfileCoverPreviewState): ProfileCoverPreviewState = p1.copy(
        startDownload = startDownload
    )
}

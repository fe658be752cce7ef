/*
 * Reducer for the preview state: returns a copy with imageCover set to the captured UrlModel, so
 * callers can apply it as a state-update function.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

import com.ss.android.ugc.aweme.base.model.UrlModel

internal class SetImageCover(private val imageCover: UrlModel) :
    Function1<ProfileCoverPreviewState, ProfileCoverPreviewState> {
    override fun invoke(p1: ProfileCoverPreviewState): ProfileCoverPreviewState = p1.copy(
        imageCover = imageCover
    )
}

/*
 * Reducer for the crop state: returns a copy with cropRect set to the captured Rect.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

import android.graphics.Rect

internal class SetCropRect(private val rect: Rect) :
    Function1<ProfileCoverCropState, ProfileCoverCropState> {
    override fun invoke(p1: ProfileCoverCropState): ProfileCoverCropState = p1.copy(
        cropRect = rect
    )
}

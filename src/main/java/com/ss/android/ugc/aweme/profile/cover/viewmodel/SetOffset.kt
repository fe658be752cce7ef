/*
 * Reducer for the crop state: returns a copy with offset set to the captured Int.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

internal class SetOffset(private val offset: Int) :
    Function1<ProfileCoverCropState, ProfileCoverCropState> {
    override fun invoke(p1: ProfileCoverCropState): ProfileCoverCropState = p1.copy(
        offset = offset
    )
}

/*
 * Reducer for the crop state: returns a copy with size set to the captured Int pair.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

internal class SetSize(private val size: Pair<Int, Int>) :
    Function1<ProfileCoverCropState, ProfileCoverCropState> {
    override fun invoke(p1: ProfileCoverCropState): ProfileCoverCropState = p1.copy(
        size = size
    )
}

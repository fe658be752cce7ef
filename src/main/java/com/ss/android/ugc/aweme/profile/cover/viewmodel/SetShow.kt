/*
 * Reducer for the crop state: returns a copy with show set to the captured flag.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

internal class SetShow(private val show: Boolean) :
    Function1<ProfileCoverCropState, ProfileCoverCropState> {
    override fun invoke(p1: ProfileCoverCropState): ProfileCoverCropState = p1.copy(
        show = show
    )
}

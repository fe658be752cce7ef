/*
 * Reducer for the crop state: returns a copy with uploadResult set to the captured String.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

internal class SetUploadResult(private val uploadResult: String) :
    Function1<ProfileCoverCropState, ProfileCoverCropState> {
    override fun invoke(p1: ProfileCoverCropState): ProfileCoverCropState = p1.copy(
        uploadResult = uploadResult
    )
}

package com.ss.android.ugc.aweme.profile.cover.widget

import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverCropState

/** The crop state's fields the picture's display widget follows. */
internal val CropImagePathSelector = ProfileCoverCropState::localPath

internal val CropRectSelector = ProfileCoverCropState::cropRect

/** The crop step: 5 crops the picture and uploads it. */
internal val CropStatusSelector = ProfileCoverCropState::currentState

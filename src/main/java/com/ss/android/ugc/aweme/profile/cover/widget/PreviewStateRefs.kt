/*
 * Property references to the preview state, used as selectors.
 */
package com.ss.android.ugc.aweme.profile.cover.widget

import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverPreviewState

/** The preview state's properties that the function layer follows. */
internal val PreviewVideoCoverRef = ProfileCoverPreviewState::videoCover

internal val PreviewVideoActionRef = ProfileCoverPreviewState::videoAction

/**
 * This and the next reference both read videoPlayConfig, which returns the state's config.
 */
internal val PreviewPlayConfigSecondRef = ProfileCoverPreviewState::videoPlayConfig

internal val PreviewPlayConfigThirdRef = ProfileCoverPreviewState::videoPlayConfig

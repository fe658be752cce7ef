/*
 * Holds a reference to the startDownload property of ProfileCoverPreviewState.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverPreviewState

internal val StartDownloadProperty = ProfileCoverPreviewState::startDownload

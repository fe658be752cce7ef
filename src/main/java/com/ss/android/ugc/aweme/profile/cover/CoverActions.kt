package com.ss.android.ugc.aweme.profile.cover

/** What the video cover's preview does when its video's download ends: the page it tells. */
class CoverActions(val fragment: ProfileVideoCoverPreviewFragment)

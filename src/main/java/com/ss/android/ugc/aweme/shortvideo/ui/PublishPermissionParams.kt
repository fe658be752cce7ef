package com.ss.android.ugc.aweme.shortvideo.ui

import com.ss.android.ugc.aweme.profile.model.User

/**
 * What the permission sheet opens with: the post's permission (0 public, 1 private, 2 friends, 3 all
 * but the excluded users), the users excluded so far, whether recommendation is allowed (0) or not
 * (1), the post (null while it is still being published), whether excluding users may be set and
 * where the sheet is opened from (2: an already published post).
 */
class PublishPermissionParams(
    val permission: Int = 0,
    val excludeUsers: List<User>? = null,
    val allowRecommend: Int = 0,
    val awemeId: String? = null,
    val canSetExclude: Boolean = true,
    val enterFrom: Int = 0
)

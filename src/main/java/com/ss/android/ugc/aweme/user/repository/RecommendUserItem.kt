package com.ss.android.ugc.aweme.user.repository

import com.ss.android.ugc.aweme.profile.model.User

/** A recommended user in a list; recommendType 1 is a new recommendation shown with the new-friend mask. */
class RecommendUserItem(var user: User, val recommendType: Int = 0)

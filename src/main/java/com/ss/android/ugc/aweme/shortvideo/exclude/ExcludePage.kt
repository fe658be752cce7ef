package com.ss.android.ugc.aweme.shortvideo.exclude

import com.ss.android.ugc.aweme.profile.model.User

/** The users found for one search so far, with the cursor of the next page. */
class ExcludePage(var users: MutableList<User?>?, var cursor: Long, var hasMore: Boolean)

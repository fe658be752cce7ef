package com.ss.android.ugc.aweme.friends.event

import com.ss.android.ugc.aweme.profile.model.User

/** A friend chosen in the @-mention list (a row of SummonFriendView's lists), posted on the event bus. */
class SummonFriendClickEvent(@JvmField val user: User)

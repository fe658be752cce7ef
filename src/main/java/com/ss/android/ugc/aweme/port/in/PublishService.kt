package com.ss.android.ugc.aweme.port.`in`

import com.ss.android.ugc.aweme.profile.model.User

/** The recorder's publish screen, as the @-mention list (friends' SummonFriendView) meets it. */
interface PublishService {
    /** What the publish screen hears from the list: a friend chosen, or a touch on the list (it hides the soft keyboard, so the list has room). */
    interface Callback {
        fun onItemSelected(user: User)

        fun onDismiss()
    }

    /** A list that the publish screen's text input drives. */
    interface Listener
}

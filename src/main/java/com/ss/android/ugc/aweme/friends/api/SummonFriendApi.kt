package com.ss.android.ugc.aweme.friends.api

/** The @-mention list's requests to the app's server. */
object SummonFriendApi {
    /**
     * The client the @-mention list is loaded through; the recent friends page needs no request
     * (it is built from the IM module's followed users).
     */
    interface SummonFriendService
}

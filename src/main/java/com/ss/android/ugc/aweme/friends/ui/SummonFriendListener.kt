/*
 * A pair of callbacks marking the start and end of a loading phase.
 */
package com.ss.android.ugc.aweme.friends.ui

interface SummonFriendListener {
    fun onStartLoading()

    fun onLoadingComplete()
}

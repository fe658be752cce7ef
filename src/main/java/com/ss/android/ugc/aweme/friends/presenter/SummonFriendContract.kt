package com.ss.android.ugc.aweme.friends.presenter

import com.ss.android.ugc.aweme.friends.model.SummonFriendItem

/** The @-mention list as its server search ([SummonFriendSearchPresenter]) drives it. */
interface SummonFriendContract {
    /** A fresh search has gone out. */
    fun ensureLoadingShown()

    /** The users found so far for [keyword], all pages in order. */
    fun showSearchResults(items: MutableList<SummonFriendItem>?, keyword: String?)

    fun onError(e: Exception?)
}

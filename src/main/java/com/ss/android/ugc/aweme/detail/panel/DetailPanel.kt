package com.ss.android.ugc.aweme.detail.panel

/**
 * The detail page's panel as the widgets on its items see it: where the page was opened from, and
 * the page told when the quick "friends only" switch of its item was confirmed.
 */
interface DetailPanel {
    /** The page the detail page was opened from (its events' enter_from). */
    fun getEnterFrom(): String?

    /** The quick switch of the shown private video was confirmed (the server has not answered yet). */
    fun onQuickFriendOnlyConfirmed()
}

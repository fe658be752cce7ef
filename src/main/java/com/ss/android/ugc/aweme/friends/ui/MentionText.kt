package com.ss.android.ugc.aweme.friends.ui

import android.text.Editable
import android.text.Selection
import com.ss.android.ugc.aweme.profile.model.User

/**
 * An "@" in a text field and the friends' list under it ([SummonFriendView]), as the publish title and the
 * comment keyboard take it: the letters between the last "@" before the cursor and the cursor search the friends,
 * a picked one replaces them (a text without a cursor counts as ending in it).
 */
object MentionText {
    /** The letters typed after the last "@" before the cursor, none when a space comes after it. */
    @JvmStatic
    fun key(text: CharSequence): String? {
        val end = cursor(text)
        val at = text.lastIndexOf('@', end - 1)
        if (at < 0) return null
        val key = text.subSequence(at + 1, end).toString()
        return if (key.contains(' ')) null else key
    }

    /**
     * Lists the friends for [key]: all of them while it is empty, else those it finds. An empty key
     * also resets the search key, so a late answer to an earlier search is dropped.
     */
    @JvmStatic
    fun list(view: SummonFriendView, key: String) {
        view.searchFriends(key)
        if (key.isEmpty()) {
            view.friendsAdapter.filteredFriends = null
            view.refreshFriendList()
        }
    }

    /** Puts "@name " in place of the last "@" before the cursor and the letters from it to the cursor. */
    @JvmStatic
    fun pick(text: Editable, user: User) {
        val end = cursor(text)
        text.replace(text.lastIndexOf('@', end - 1), end, "@" + user.nickname + " ")
    }

    private fun cursor(text: CharSequence): Int = Selection.getSelectionEnd(text).let { if (it < 0) text.length else it }
}

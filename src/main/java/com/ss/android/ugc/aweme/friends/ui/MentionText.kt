package com.ss.android.ugc.aweme.friends.ui

import android.text.Editable
import com.ss.android.ugc.aweme.profile.model.User

/**
 * An "@" in a text field and the friends' list under it ([SummonFriendView]), as the publish title and the
 * comment keyboard take it: the letters after the text's last "@" search the friends, a picked one replaces them.
 */
object MentionText {
    /** The letters typed after the text's last "@", none when a space comes after it. */
    @JvmStatic
    fun key(text: CharSequence): String? {
        val at = text.lastIndexOf('@')
        if (at < 0) return null
        val key = text.subSequence(at + 1, text.length).toString()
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

    /** Puts "@name " in place of the text's last "@" and the letters after it. */
    @JvmStatic
    fun pick(text: Editable, user: User) {
        text.replace(text.lastIndexOf('@'), text.length, "@" + user.nickname + " ")
    }
}

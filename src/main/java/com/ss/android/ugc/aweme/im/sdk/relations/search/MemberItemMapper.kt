package com.ss.android.ugc.aweme.im.sdk.relations.search

import com.ss.android.ugc.aweme.im.service.model.IMContact

/** Makes the index bar's data of a sorted contact list. */
class MemberItemMapper {
    /**
     * The sections of the list, in its order: each one's letter (the first letter of the shown
     * names, upper case; "#" for a name that starts otherwise) and the position of its first row.
     */
    fun buildIndex(contacts: List<IMContact>): Pair<List<String>, List<Int>> {
        val letters = ArrayList<String>()
        val starts = ArrayList<Int>()
        contacts.forEachIndexed { position, contact ->
            val first = contact.displayName?.firstOrNull()?.uppercaseChar()
            val letter = if (first != null && first in 'A'..'Z') first.toString() else "#"
            if (letters.lastOrNull() != letter) {
                letters.add(letter)
                starts.add(position)
            }
        }
        return Pair(letters, starts)
    }

    companion object {
        @JvmStatic
        val instance = MemberItemMapper()
    }
}

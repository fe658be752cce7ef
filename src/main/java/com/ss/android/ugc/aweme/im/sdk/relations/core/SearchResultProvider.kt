package com.ss.android.ugc.aweme.im.sdk.relations.core

import com.ss.android.ugc.aweme.im.service.model.IMContact

/** The contacts of a list and their search: a search hands [onResult] the contacts whose shown name or nickname holds the keyword. */
class SearchResultProvider(private val onResult: (List<IMContact>, String) -> Unit) {
    /** All the list's contacts. */
    var contacts: List<IMContact> = emptyList()

    fun search(keyword: String) {
        onResult(contacts.filter { it.displayName?.contains(keyword, ignoreCase = true) == true || it.nickName?.contains(keyword, ignoreCase = true) == true }, keyword)
    }
}

package com.ss.android.ugc.aweme.im.sdk.group.viewmodel

import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.service.model.IMContact

/**
 * The members that group [conversationId]'s follow guide offers: the guide puts them in
 * [allContacts] itself (the users it was shown with), so there is nothing to load.
 */
class GroupFollowMemberViewModel : BaseMemberListViewModel() {
    var conversationId: String? = null

    override fun loadMembers() {
    }

    /** The offered members whose shown name holds [keyword]; a null keyword clears the search. */
    override fun searchMembers(keyword: String?) {
        searchKeyword.postValue(keyword ?: "")
        filteredContacts.postValue(if (keyword == null) listOf() else
            getCurrentGroupMembers().filter { it.displayName?.contains(keyword, true) == true })
    }

    /** The members the guide offers now. */
    fun getCurrentGroupMembers(): List<IMContact> = allContacts.value ?: listOf()
}

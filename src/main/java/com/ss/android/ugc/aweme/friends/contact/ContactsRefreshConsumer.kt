/*
 * Receives a contacts response on the main thread and refills the shared cache. It marks contacts
 * as fetched first. A null response or list leaves the cache as it is. A present list replaces the
 * cache with only the users whose followStatus is 0, so [A:0, B:1, C:0] leaves A and C.
 */
package com.ss.android.ugc.aweme.friends.contact

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User
import io.reactivex.functions.Consumer

internal object ContactsRefreshConsumer : Consumer<ContactsResponse> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun accept(contactsResponse: ContactsResponse?) {
        if (PatchProxy.proxy(arrayOf(contactsResponse), this, changeQuickRedirect, false, 111896).isSupported) {
            return
        }
        ContactsCache.hasFetchedContacts = true
        val resultList: List<User>? = contactsResponse?.unfollowList
        if (resultList != null) {
            ContactsCache.getFriendsCache(ContactsCache).clear()
            ContactsCache.getFriendsCache(ContactsCache).addAll(resultList.filter { it.followStatus == 0 })
        }
        val builder = StringBuilder(" onRefreshResult mContactFriendsCache size : ")
        builder.append(resultList?.size ?: 0)
    }
}

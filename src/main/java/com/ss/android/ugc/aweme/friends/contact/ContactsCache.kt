/*
 * Holds the shared list of contact users not yet followed and refreshes it from the network.
 * refreshContacts clears the list at once, then requests data only when the familiar experiment is
 * on, a user is logged in and contact access is allowed. The reply arrives on the main thread at
 * ContactsRefreshConsumer, which refills the list, or at ContactsErrorConsumer.
 */
package com.ss.android.ugc.aweme.friends.contact

import android.app.Activity
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.familiar.service.FamiliarService
import com.ss.android.ugc.aweme.friends.service.FriendsService
import com.ss.android.ugc.aweme.utils.ContactPermissionHelper
import com.ss.android.ugc.aweme.profile.model.User
import io.reactivex.android.schedulers.AndroidSchedulers

object ContactsCache {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    val friendsCache: MutableList<User> = ArrayList()

    /**
     * Set to true by ContactsRefreshConsumer on any delivered response, even one without a list.
     * Nothing here resets it.
     */
    @JvmField
    var hasFetchedContacts = false

    private val repository: ContactsRepository = ContactsRepository()

    @JvmStatic
    fun getFriendsCache(cacheObj: ContactsCache): MutableList<User> {
        return friendsCache
    }

    fun refreshContacts() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 111899).isSupported) {
            return
        }
        // The list is cleared before the gate checks, so a refresh that bails out still leaves the
        // cache empty.
        friendsCache.clear()
        if (!FamiliarService.familiarExperimentService.isEnabled) {
            return
        }
        if (!AccountProxyService.userService().isLogin) {
            return
        }
        if (!isContactAccessAllowed) {
            return
        }
        // The value is 1 when the app holds contact permission and 2 otherwise. It goes into
        // ContactsRequestParams as addressBookAccess with a count of 20.
        val accessStatus = if (ContactPermissionHelper.hasContactPermission(AppContextManager.getApplicationContext())) {
            1
        } else {
            2
        }
        repository.c(ContactsRequestParams(20, accessStatus))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContactsRefreshConsumer, ContactsErrorConsumer)
    }

    val isContactAccessAllowed: Boolean
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 111900)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Boolean
            }
            // With no Activity, access counts as allowed. Otherwise the contact service's
            // shouldBlock decides.
            val activity: Activity? = com.bytedance.ies.ugc.appcontext.c.j()
            return if (activity != null) !FriendsService.getContactService().shouldBlock(activity) else true
        }
}

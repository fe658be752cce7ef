/*
 * Forwards each ContactService call to the instance returned by
 * RecommendUsersServiceWrapper.contactUtilService(). Each override first offers the call to
 * PatchProxy. When the proxy reports it handled the call, the delegate is skipped, and
 * shouldShowRecommend returns the patch's Boolean instead. Otherwise the arguments reach the
 * delegate unchanged.
 */
package com.ss.android.ugc.aweme.profile.service

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.recommend.users.RecommendUsersServiceWrapper

object ContactServiceProxy : ContactService {
    
    @JvmField var patchRedirect: ChangeQuickRedirect? = null
    
    /**
     * Fetched once when the object is initialised and reused for every later call.
     */
    private val contactService: ContactService = RecommendUsersServiceWrapper.contactUtilService()
    
    override fun shouldShowRecommend(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 157000)
        if (result.isSupported) {
            // The patch result is cast to Boolean, so a patch for this method must supply one.
            return result.result as Boolean
        }
        return contactService.shouldShowRecommend()
    }

    override fun logRecommendClosed(enterFrom: String?) {
        val result = PatchProxy.proxy(arrayOf<Any?>(enterFrom), this, patchRedirect, false, 157002)
        if (result.isSupported) {
            return
        }
        // The enterFrom may be null and is passed through unchanged; any handling of null rests with
        // the delegate.
        contactService.logRecommendClosed(enterFrom)
    }

    override fun logRecommendShown(enterFrom: String?) {
        val result = PatchProxy.proxy(arrayOf<Any?>(enterFrom), this, patchRedirect, false, 157005)
        if (result.isSupported) {
            return
        }
        contactService.logRecommendShown(enterFrom)
    }

    override fun logAddressListEvent(actionType: String, enterFrom: String?) {
        val result = PatchProxy.proxy(arrayOf<Any?>(actionType, enterFrom), this, patchRedirect, false, 157006)
        if (result.isSupported) {
            return
        }
        contactService.logAddressListEvent(actionType, enterFrom)
    }

    /**
     * The proxy never invokes the callback itself; it is passed on as given, including when it is
     * null.
     */
    override fun checkAndRequestContacts(activity: Activity, function: ((Boolean) -> Unit)?) {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity, function), this, patchRedirect, false, 157004)
        if (result.isSupported) {
            return
        }
        contactService.checkAndRequestContacts(activity, function)
    }
}

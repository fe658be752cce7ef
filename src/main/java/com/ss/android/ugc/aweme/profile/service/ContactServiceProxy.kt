package com.ss.android.ugc.aweme.profile.service

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Forwards every call to the service from ServiceLocator, resolved once when this object is
 * initialized.
 */
object ContactServiceProxy : ContactService {
    
    @JvmField var patchRedirect: ChangeQuickRedirect? = null
    
    private val contactService: ContactService = ServiceLocator.contactUtilService()
    
    override fun isContactEnabled(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 157000)
        // Each method first offers the call to a patch hook; when the hook handles it, the
        // delegate is skipped.
        if (result.isSupported) {
            return result.result as Boolean
        }
        return contactService.isContactEnabled()
    }

    override fun clearContacts(userId: String?) {
        val result = PatchProxy.proxy(arrayOf<Any?>(userId), this, patchRedirect, false, 157002)
        if (result.isSupported) {
            return
        }
        // The userId may be null and is passed through unchanged; any handling of null rests with
        // the delegate.
        contactService.clearContacts(userId)
    }

    override fun syncContacts(userId: String?) {
        val result = PatchProxy.proxy(arrayOf<Any?>(userId), this, patchRedirect, false, 157005)
        if (result.isSupported) {
            return
        }
        contactService.syncContacts(userId)
    }

    override fun logContactAction(action: String, source: String?) {
        val result = PatchProxy.proxy(arrayOf<Any?>(action, source), this, patchRedirect, false, 157006)
        if (result.isSupported) {
            return
        }
        contactService.logContactAction(action, source)
    }

    override fun checkContactPermission(activity: Activity, callback: ((Boolean) -> Unit)?) {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity, callback), this, patchRedirect, false, 157004)
        if (result.isSupported) {
            return
        }
        contactService.checkContactPermission(activity, callback)
    }
}

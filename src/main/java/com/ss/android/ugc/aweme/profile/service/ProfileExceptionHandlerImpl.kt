/*
 * Handles profile exceptions by forwarding them to SecondVerifyHelper.handleSecondVerify and
 * returning its Boolean. A patched result takes precedence when PatchProxy reports it handled the
 * call.
 */
package com.ss.android.ugc.aweme.profile.service

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.ProfileExceptionHandler
import io.reactivex.SingleObserver

class ProfileExceptionHandlerImpl : ProfileExceptionHandler {
    
    companion object {
        @JvmField var patchRedirect: ChangeQuickRedirect? = null
    }
    
    override fun handleException(activity: Activity?, error: Exception, callback: SingleObserver<String>?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity, error, callback), this, patchRedirect, false, 157209)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Activity and callback may be null here and are passed on unchanged.
        return SecondVerifyHelper.handleSecondVerify(activity, error, callback)
    }
}

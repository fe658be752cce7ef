/*
 * Abstract access to IM authorization: an availability check and a token fetch, both reporting
 * through ResultCallback.
 */
package com.bytedance.ies.im.core.api.conversation

import com.bytedance.im.core.client.callback.ResultCallback
import com.bytedance.ies.im.core.api.ImServiceFactory

abstract class AuthManager {
    companion object AuthManagerCompanion {
        @JvmStatic
        fun getInstance(): AuthManager {
            // Looked up from ImServiceFactory on each call, so this class keeps no cached
            // reference.
            return ImServiceFactory.getInstance().getAuthManager()
        }
    }

    abstract fun checkAvailability(callback: ResultCallback<Boolean>)

    abstract fun fetchToken(id: String, callback: ResultCallback<String>)
}

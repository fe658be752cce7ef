/*
 * Stand-in for the partner-app communication SDK's CommunicationClient (not served by the
 * registry): sends requests to a partner app. The partner app's side can't be had here, so a
 * request to it never succeeds: an app that is not installed answers -2, an installed one -1
 * (no answer from its authorization).
 */
package com.ss.android.ugc.sdk.communication

import android.content.Context
import android.content.pm.PackageManager
import com.ss.android.ugc.sdk.communication.msg.AuthMsg
import com.ss.android.ugc.sdk.communication.msg.base.BaseResp

class CommunicationClient internal constructor(private val context: Context?) {

    interface ResponseCallback {
        fun onResponse(baseResponse: BaseResp?)
    }

    fun isAppInstalled(app: String): Boolean {
        val pkg = PACKAGES[app] ?: return false
        val pm = context?.packageManager ?: return false
        return try {
            pm.getPackageInfo(pkg, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun sendRequest(request: AuthMsg.Request, callback: ResponseCallback?) {
        val response = if (isAppInstalled(request.targetApp)) {
            AuthMsg.Response(-1, "authorization not answered")
        } else {
            AuthMsg.Response(-2, "app not installed")
        }
        callback?.onResponse(response)
    }

    companion object {
        /** Partner app names to their package names. */
        private val PACKAGES = mapOf("HOTSOON" to "com.ss.android.ugc.live")
    }
}

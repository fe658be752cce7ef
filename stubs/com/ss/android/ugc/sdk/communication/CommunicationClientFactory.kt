/*
 * Stand-in for the partner-app communication SDK's CommunicationClientFactory (not served by the
 * registry): makes the client that talks to partner apps.
 */
package com.ss.android.ugc.sdk.communication

import android.content.Context

object CommunicationClientFactory {
    @JvmStatic
    fun create(context: Context?): CommunicationClient = CommunicationClient(context?.applicationContext)
}

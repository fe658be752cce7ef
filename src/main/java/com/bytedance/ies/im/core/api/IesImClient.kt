package com.bytedance.ies.im.core.api

import com.bytedance.im.core.client.IMClient

/**
 * The IM wrapper's client: set up once with the app's adapter, then started, which has the IM SDK's
 * client fetch the account's conversations.
 */
class IesImClient private constructor() {
    var adapter: Any? = null
        private set

    fun init(adapter: Any?) {
        this.adapter = adapter
    }

    fun start() = IMClient.inst().fetchConversations(null)

    companion object {
        private val INSTANCE = IesImClient()

        @JvmStatic
        fun getInstance(): IesImClient = INSTANCE
    }
}

package com.ss.android.ugc.aweme.cloudgame

import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.cloudgame_api.ICloudGameDepend

/** The app's side of the cloud game feature: token requests go to the app's server. */
class CloudGameDependImpl : ICloudGameDepend {
    override val baseUrl: String
        get() = Api.serverUrl()

    companion object {
        private val INSTANCE = CloudGameDependImpl()

        @JvmStatic
        fun createICloudGameDependbyMonsterPlugin(allowNull: Boolean): ICloudGameDepend = INSTANCE
    }
}
